/*
 * Binds a list of BrandsPartnerModel items to rows showing a name in a bold asset font, a rank
 * label and an image loaded by Picasso. getView inflates the row and caches its child views in a
 * ViewHolder only when no recycled row is offered. Otherwise it takes the holder from the row's
 * tag. Counts and items are read from the list passed to the constructor.
 */
package com.valratix.sgftv.Adapters;

import android.content.Context;
import android.content.res.Resources;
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

import com.valratix.sgftv.Models.BrandsPartnerModel;
import com.valratix.sgftv.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class BrandsPartnerAdapter extends BaseAdapter {

    /**
     * Context
     */
    private Context mContext;

    /**
     * List<BrandsPartnerModel>
     */
    List<BrandsPartnerModel> brandsPartnerList;

    /**
     * LayoutInflater
     */
    LayoutInflater inflater;

    /**
     * ViewHolder
     */
    ViewHolder viewHolder;

    public BrandsPartnerAdapter(Context context, List<BrandsPartnerModel> brandsPartnerList) {
        this.mContext = context;
        this.brandsPartnerList = brandsPartnerList;
    }

    @Override
    public int getCount() {
        return brandsPartnerList.size();
    }

    @Override
    public Object getItem(int i) {
        return brandsPartnerList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id equals the position.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // The inflater and holder fields are overwritten on each call and only describe the row
        // being bound.
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (convertView == null) {

            viewHolder = new ViewHolder();

            // With a null parent, the layout's root layout params are not resolved against the
            // list.
            convertView = inflater.inflate(R.layout.tvshow_layout, null);

            viewHolder.textView_TVShow_Header = (TextView) convertView.findViewById(R.id.textView_TVShow_Header);
            viewHolder.textView_TVShow_Rank = (TextView) convertView.findViewById(R.id.textView_TVShow_Rank);
            viewHolder.imageView_TVShow_img = (ImageView) convertView.findViewById(R.id.imageView_TVShow_img);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        Typeface mTypeFace = Typeface.createFromAsset(mContext.getAssets(), "fonts/din-bold.ttf");

        viewHolder.textView_TVShow_Header.setTypeface(mTypeFace);

        viewHolder.textView_TVShow_Header.setText(brandsPartnerList.get(i).getStr_Name());
        // The rank text follows "Rank" with nothing between them, so a rank of "3" displays as
        // "Rank3".
        viewHolder.textView_TVShow_Rank.setText("Rank" + brandsPartnerList.get(i).getStr_Rank());

        // R.drawable.top is shown until the image arrives. Rebinding a recycled ImageView replaces
        // its earlier request.
        Picasso.with(mContext)
                .load(brandsPartnerList.get(i).getStr_Image())
                .placeholder(R.drawable.top)
                .into(viewHolder.imageView_TVShow_img);
        return convertView;
    }

    /**
     * Decodes a drawable resource into a RoundedBitmapDrawable whose corners are rounded at a
     * radius of 20 pixels.
     */
    private RoundedBitmapDrawable setCircularImage(int imageId) {
        Resources res = mContext.getResources();
        RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(res, BitmapFactory.decodeResource(res, imageId));

        circularBitmapDrawable.setCornerRadius(20.0f);

        return circularBitmapDrawable;
    }

    /**
     * Filled once per inflated row and reused through the view tag.
     */
    private class ViewHolder {
        private TextView textView_TVShow_Header;
        private TextView textView_TVShow_Rank;
        private ImageView imageView_TVShow_img;
    }
}
