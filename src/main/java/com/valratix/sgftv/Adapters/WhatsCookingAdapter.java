/*
 * Supplies the rows of an Android list or grid from a list of WhatsCookingModel items, one row per
 * element, in list order. getView inflates whatscooking_layout only when there is no row to
 * recycle. It caches the row's image view and two text views in a ViewHolder stored as the row's
 * tag, so recycled rows reuse those lookups. Each call then sets the title in a bold asset font,
 * sets the rank text, and has Picasso load the item's image URL, showing a placeholder until it
 * arrives.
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

import com.valratix.sgftv.Models.WhatsCookingModel;
import com.valratix.sgftv.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class WhatsCookingAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The list passed in is kept by reference, not copied, so later edits to it change what the
     * adapter reports. It must not be null, since getCount calls size on it.
     */
    List<WhatsCookingModel> whatsCookingList;
    /**
     * Overwritten on every getView call, so it only refers to the holder of the row being bound at
     * that moment.
     */
    ViewHolder viewHolder;
    LayoutInflater inflater;

    public WhatsCookingAdapter(Context context, List<WhatsCookingModel> lstWhatsCooking) {
        this.mContext = context;
        this.whatsCookingList = lstWhatsCooking;
    }

    @Override
    public int getCount() {
        return whatsCookingList.size();
    }

    @Override
    public Object getItem(int position) {
        return whatsCookingList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when items are inserted or
        // removed ahead of it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A null convertView means there is no row to recycle, so a new one is inflated and its
        // holder built. Otherwise the holder that setTag stored on an earlier call is read back.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.whatscooking_layout, null);
            viewHolder.imageView_WhatsCooking_img = (ImageView) convertView.findViewById(R.id.imageView_WhatsCooking_img);
            viewHolder.textView_WhatsCooking_Header = (TextView) convertView.findViewById(R.id.textView_WhatsCooking_Header);
            viewHolder.textView_WhatsCooking_Rank = (TextView) convertView.findViewById(R.id.textView_WhatsCooking_Rank);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The typeface is created from the asset on every call, for new and recycled rows alike.
        Typeface font = Typeface.createFromAsset(mContext.getAssets(), "fonts/din-bold.ttf");
        viewHolder.textView_WhatsCooking_Header.setTypeface(font);
        viewHolder.textView_WhatsCooking_Header.setText(whatsCookingList.get(position).getStr_Title());
        viewHolder.textView_WhatsCooking_Rank.setText(whatsCookingList.get(position).getStr_Rank());
        // Until the URL loads, the row shows the placeholder drawable. Calling into again on a
        // recycled ImageView replaces that view's earlier request, so an old item's image does not
        // land in the reused row.
        Picasso.with(mContext).load(whatsCookingList.get(position).getStr_ImageUrl()).placeholder(R.drawable.top).into(viewHolder.imageView_WhatsCooking_img);
        return convertView;
    }

    public class ViewHolder {
        public ImageView imageView_WhatsCooking_img;
        public TextView textView_WhatsCooking_Header;
        public TextView textView_WhatsCooking_Rank;
    }

    /**
     * Decodes a drawable resource into a bitmap and wraps it in a drawable whose corners are
     * rounded with a radius of 20 pixels.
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
