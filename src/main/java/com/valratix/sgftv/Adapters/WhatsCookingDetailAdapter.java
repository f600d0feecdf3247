/*
 * Fills the rows of an Android list or grid from a list of WhatsCookingDetailModel items, one row
 * per element, using the tvshowdetail_layout row. New rows are inflated and their header,
 * description and image views are cached in a ViewHolder set as the row's tag. Recycled rows read
 * that holder back instead of looking the views up again. Every call then applies two asset fonts,
 * sets the item's title and description, and has Picasso load the item's image with a placeholder.
 */
package com.valratix.sgftv.Adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valratix.sgftv.Models.WhatsCookingDetailModel;
import com.valratix.sgftv.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class WhatsCookingDetailAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Held by reference, so changes the caller makes to this list are what getCount and getView
     * see. A null list fails on the first size call.
     */
    List<WhatsCookingDetailModel> whatsCookingDetailModels;
    ViewHolder viewHolder;
    LayoutInflater inflater;


    public WhatsCookingDetailAdapter(Context context, List<WhatsCookingDetailModel> lstWhatsCooking) {
        this.mContext = context;
        this.whatsCookingDetailModels = lstWhatsCooking;
    }

    @Override
    public int getCount() {
        return whatsCookingDetailModels.size();
    }

    @Override
    public Object getItem(int position) {
        return whatsCookingDetailModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just row positions, so they move when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Cleared first, but both branches below assign it again before it is used.
        viewHolder = null;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflation and the three findViewById lookups happen only for new rows. For a recycled
        // row the holder comes from the tag, which is why setTag must stay in this branch.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.tvshowdetail_layout, null);
            viewHolder.textView_TVShowDetail_Description = (TextView) convertView.findViewById(R.id.textView_TVShowDetail_Description);
            viewHolder.textView_TVShowDetail_Header = (TextView) convertView.findViewById(R.id.textView_TVShowDetail_Header);
            viewHolder.imageView_TVShowDetail_img = (ImageView) convertView.findViewById(R.id.imageView_TVShowDetail_img);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The header gets the bold font and the description gets a second font. Both typefaces are
        // loaded from assets on each call.
        Typeface font = Typeface.createFromAsset(mContext.getAssets(), "fonts/din-bold.ttf");
        viewHolder.textView_TVShowDetail_Header.setTypeface(font);

        Typeface font1 = Typeface.createFromAsset(mContext.getAssets(), "fonts/helveticaneue.ttf");
        viewHolder.textView_TVShowDetail_Description.setTypeface(font1);
        // The list is indexed by position three times here. Any position outside 0 to getCount
        // minus 1 throws.
        viewHolder.textView_TVShowDetail_Header.setText(whatsCookingDetailModels.get(position).getStr_Title());
        viewHolder.textView_TVShowDetail_Description.setText(whatsCookingDetailModels.get(position).getStr_Description());
        // The placeholder shows until the download finishes. A later into call on the same
        // recycled ImageView supersedes the earlier request.
        Picasso.with(mContext).load(whatsCookingDetailModels.get(position).getStr_Image()).placeholder(R.drawable.top).into(viewHolder.imageView_TVShowDetail_img);
        return convertView;
    }

    public class ViewHolder {
        public ImageView imageView_TVShowDetail_img;
        public TextView textView_TVShowDetail_Header;
        public TextView textView_TVShowDetail_Description;
    }

    /**
     * Builds a drawable from a resource bitmap with 20-pixel rounded corners.
     */
    private RoundedBitmapDrawable setCircularImage(int imageId) {
        Resources mResources = mContext.getResources();
        Bitmap mBitmap = BitmapFactory.decodeResource(mResources, imageId);
        RoundedBitmapDrawable mDrawable =
                RoundedBitmapDrawableFactory.create(mResources,mBitmap);
        mDrawable.setCornerRadius(20.0f);
        return  mDrawable;
    }
}
