/*
 * Binds a list of BrandPartnerDetailModel items to rows that show a video title in a bold asset
 * font, a video description and a video image loaded by Picasso. getView reuses recycled rows
 * through a ViewHolder kept in the view's tag. It creates and looks up the child views only when
 * no row is offered for reuse. Counts and items come straight from the list handed to the
 * constructor.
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

import com.valratix.sgftv.Models.BrandPartnerDetailModel;
import com.valratix.sgftv.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class BrandPartnerDetailAdapter extends BaseAdapter {

    /**
     * Context
     */
    private Context mContext;

    /**
     * BrandPartnerDetailModel
     */
    private List<BrandPartnerDetailModel> brandPartnerDetailList;

    private LayoutInflater inflater;

    private ViewHolder viewHolder;

    /**
     * Keeps a reference to the given list, not a copy, so getCount and getView read its current
     * contents.
     */
    public BrandPartnerDetailAdapter(Context context, List<BrandPartnerDetailModel> brandPartnerDetailList) {
        this.mContext = context;
        this.brandPartnerDetailList = brandPartnerDetailList;
    }

    @Override
    public int getCount() {
        return brandPartnerDetailList.size();
    }

    @Override
    public Object getItem(int i) {
        return brandPartnerDetailList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position.
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        // The holder field is cleared and reassigned on each call. It holds the holder of the row
        // being bound, not per-row state.
        viewHolder = null;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (convertView == null) {

            viewHolder = new ViewHolder();

            // Inflated with a null parent, so the root layout params are not resolved against the
            // list.
            convertView = inflater.inflate(R.layout.tvshowdetail_layout, null);

            viewHolder.textView_TVShowDetail_Description = (TextView) convertView.findViewById(R.id.textView_TVShowDetail_Description);
            viewHolder.textView_TVShowDetail_Header = (TextView) convertView.findViewById(R.id.textView_TVShowDetail_Header);
            viewHolder.imageView_TVShowDetail_img = (ImageView) convertView.findViewById(R.id.imageView_TVShowDetail_img);

            // Storing the holder in the tag lets a recycled row skip the findViewById lookups on
            // later binds.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        // Read from assets again on every call.
        Typeface mTypeFace = Typeface.createFromAsset(mContext.getAssets(), "fonts/din-bold.ttf");

        viewHolder.textView_TVShowDetail_Header.setTypeface(mTypeFace);

        viewHolder.textView_TVShowDetail_Header.setText(brandPartnerDetailList.get(i).getStr_VideoTitle());
        viewHolder.textView_TVShowDetail_Description.setText(brandPartnerDetailList.get(i).getStr_VideoDescription());

        // Shows R.drawable.top until the video image loads. A recycled ImageView has its earlier
        // request replaced by this one.
        Picasso.with(mContext)
                .load(brandPartnerDetailList.get(i).getStr_VideoImage())
                .placeholder(R.drawable.top)
                .into(viewHolder.imageView_TVShowDetail_img);
        return convertView;
    }

    /**
     * Decodes a drawable resource and wraps it in a RoundedBitmapDrawable with a corner radius of
     * 20 pixels.
     */
    private RoundedBitmapDrawable setCircularImage(int imageId) {
        Resources res = mContext.getResources();
        RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(res, BitmapFactory.decodeResource(res, imageId));

        circularBitmapDrawable.setCornerRadius(20.0f);

        return circularBitmapDrawable;
    }

    public class ViewHolder {
        public TextView textView_TVShowDetail_Header;
        public TextView textView_TVShowDetail_Description;
        public ImageView imageView_TVShowDetail_img;
    }
}
