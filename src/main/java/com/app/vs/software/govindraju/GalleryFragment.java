/*
 * Shows the gallery as a two-column grid in which each cell pairs a title from Constants with an
 * image fetched by URL through Universal Image Loader. onCreateView first sets up the shared
 * loader and display options, then builds the title list with prepareData and hands it to the
 * inner adapter, which reads the fragment's imageUrls, imageLoader and options fields while
 * binding. Tapping an image starts ImageViewerActivity with the tapped position as an extra.
 */
package com.app.vs.software.govindraju;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.vs.software.govindraju.model.CreateImageList;
import com.app.vs.software.govindraju.ui.SquareImageView;
import com.app.vs.software.govindraju.util.Constants;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;

public class GalleryFragment extends Fragment {

    RecyclerView recyclerView;
    private final String[] image_titles = Constants.image_titles;
    private final Integer[] image_ids = Constants.image_ids;
    String[] imageUrls;
    ImageLoader imageLoader;
    DisplayImageOptions options;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Must be assigned before the adapter is built, because the adapter reads this field in
        // its constructor.
        imageUrls = Constants.IMAGES;
        imageLoader = ImageLoader.getInstance(); // Get singleton instance
        // Create global configuration and initialize ImageLoader with this configuration
        imageLoader.init(ImageLoaderConfiguration.createDefault(getActivity()));

        View rootView = inflater.inflate(R.layout.fragment_gallery, container, false);

        // The stub shows while a download runs and the empty drawable when the URL is empty.
        // RGB_565 uses 2 bytes per pixel instead of 4, so a 200x200 bitmap takes 80,000 bytes
        // rather than 160,000.
        options = new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.ic_stub)
                .showImageForEmptyUri(R.drawable.ic_empty)
                .cacheInMemory()
                .cacheOnDisc()
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        recyclerView = rootView.findViewById(R.id.imagegallery);
        // The grid's own bounds do not change with its contents, so RecyclerView can skip resizing
        // itself when items change.
        recyclerView.setHasFixedSize(true);

        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);

        GalleryAdapter adapter = new GalleryAdapter(getActivity(), prepareData());
        recyclerView.setAdapter(adapter);

        return rootView;
    }

    /**
     * Builds one entry per title, pairing arrays by index, so image_ids must be at least as long
     * as image_titles. For example, titles {"A","B"} and ids {1,2} give entries A/1 and B/2.
     */
    private ArrayList<CreateImageList> prepareData(){
        ArrayList<CreateImageList> imageList = new ArrayList<>();
        for(int i =0; i < image_titles.length; i++){
            CreateImageList createImageList = new CreateImageList();
            createImageList.setImage_title(image_titles[i]);
            createImageList.setImage_ID(image_ids[i]);
            imageList.add(createImageList);
        }
        return imageList;
    }

    class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {

        private Context context;
        private String[] imagesURL;
        private ArrayList<CreateImageList> imageList;

        public GalleryAdapter(Context context, ArrayList<CreateImageList> imageList) {
            this.context = context;
            this.imageList = imageList;
            imagesURL = GalleryFragment.this.imageUrls;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cell_layout, viewGroup, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, final int itemPosition) {

            viewHolder.img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The item count comes from the URL array, so imageList needs at least as many entries
            // as there are URLs for this lookup to stay in range.
            viewHolder.title.setText(imageList.get(itemPosition).getImage_title());

            // The URL index matches the title index, so cell n shows title n with image n.
            imageLoader.displayImage(imageUrls[itemPosition], viewHolder.img, options);

            viewHolder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(context, ImageViewerActivity.class);
                    // ImageViewerActivity reads this key with a default of 0 and opens its pager
                    // at that page.
                    i.putExtra("position", itemPosition);
                    context.startActivity(i);
                }
            });
        }

        @Override
        public int getItemCount() {
            return imagesURL.length;
        }

        /**
         * Finds the title and image views once per inflated cell, so binding does not repeat
         * findViewById.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            private TextView title;
            private SquareImageView img;
            public ViewHolder(View view) {
                super(view);

                title = view.findViewById(R.id.title);
                img = view.findViewById(R.id.img);
            }
        }
    }
}
