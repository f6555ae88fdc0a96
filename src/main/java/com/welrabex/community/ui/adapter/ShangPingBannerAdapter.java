/*
 * Builds one banner page per picture URL, each a full-size, center-cropped ImageView that the
 * ImageLoader singleton loads. The adapter keeps its own copy of the URL list, and seclet replaces
 * that copy and redraws the pages.
 */
package com.welrabex.community.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods pictures of the detail's banner, one page each.
 */
public class ShangPingBannerAdapter extends StaticPagerAdapter {

    private Context context;
    private List<String> urlList;

    public ShangPingBannerAdapter(Context context, List<String> urlList) {
        this.context = context;
        // Copies the list, so later changes to the caller's list don't reach the banner until
        // seclet is called; a null list throws here.
        this.urlList = new ArrayList<>(urlList);
    }

    public void seclet(List<String> urlList) {
        this.urlList = new ArrayList<>(urlList);
        notifyDataSetChanged();
    }

    @Override
    public View getView(ViewGroup container, int position) {
        // A new ImageView is built for each page request, so no view is reused between pages.
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The URL is loaded exactly as given, with no host added in front.
        ImageLoader.getInstance().displayImage(urlList.get(position), imageView);
        return imageView;
    }

    @Override
    public int getCount() {
        return urlList.size();
    }
}
