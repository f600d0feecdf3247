/*
 * Binds a list of FoodieFriendModel categories to rows showing the category title, description and
 * image. The title uses a bold asset font and the description a second asset font, both loaded on
 * every bind. Picasso fetches the image and shows a placeholder until it arrives. Rows are
 * recycled through a ViewHolder stored in the view's tag, and all data is read from the list given
 * to the constructor.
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

import com.valratix.sgftv.Models.FoodieFriendModel;
import com.valratix.sgftv.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FoodieFriendAdapter extends BaseAdapter {

    /**
     * The class's simple name, usable as a log tag.
     */
    public static String TAG = FoodieFriendAdapter.class.getSimpleName();
    /**
     * List<FoodieFriendModel>
     */
    List<FoodieFriendModel> foodieFriendList;
    /**
     * Context
     */
    private Context mContext;
    /**
     * LayoutInflater
     */
    LayoutInflater inflater;

    /**
     * ViewHolder
     */
    ViewHolder viewHolder;

    /**
     * Holds the caller's list by reference, so its current contents drive getCount and getView.
     */
    public FoodieFriendAdapter(Context context, List<FoodieFriendModel> list) {
        this.mContext = context;
        this.foodieFriendList = list;
    }

    @Override
    public int getCount() {
        return foodieFriendList.size();
    }

    @Override
    public Object getItem(int i) {
        return foodieFriendList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // The inflater and holder fields are overwritten on each call and hold only the row
        // currently being bound.
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (convertView == null) {

            viewHolder = new ViewHolder();

            // With a null parent, the root layout params in the layout are not resolved against
            // the list.
            convertView = inflater.inflate(R.layout.foodiefriend_layout, null);

            viewHolder.textView_Foodie_Header = (TextView) convertView.findViewById(R.id.textView_Foodie_Header);
            viewHolder.textView_Foodie_Description = (TextView) convertView.findViewById(R.id.textView_Foodie_Description);
            viewHolder.imageView_Foodie_img = (ImageView) convertView.findViewById(R.id.imageView_Foodie_img);

            // With the holder in the tag, a reused row needs no further findViewById calls.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        Typeface mTypeFace = Typeface.createFromAsset(mContext.getAssets(), "fonts/din-bold.ttf");

        viewHolder.textView_Foodie_Header.setTypeface(mTypeFace);

        // The header and description get different fonts, each created from assets on every call.
        Typeface mTypeFaceDescription = Typeface.createFromAsset(mContext.getAssets(), "fonts/helveticaneue.ttf");
        viewHolder.textView_Foodie_Description.setTypeface(mTypeFaceDescription);

        viewHolder.textView_Foodie_Header.setText(foodieFriendList.get(i).getStr_CategoryTitle());
        viewHolder.textView_Foodie_Description.setText(foodieFriendList.get(i).getStr_CategoryDescription());

        /**
         * Picasso Adding Image
         */
        Picasso.with(mContext)
                .load(foodieFriendList.get(i).getStr_CategoryImage())
                .placeholder(R.drawable.top)
                .into(viewHolder.imageView_Foodie_img);

        return convertView;
    }

    /**
     * Decodes a drawable resource into a RoundedBitmapDrawable with a 20 pixel corner radius.
     */
    private RoundedBitmapDrawable setCircularImage(int imageId) {
        Resources res = mContext.getResources();
        RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(res, BitmapFactory.decodeResource(res, imageId));

        circularBitmapDrawable.setCornerRadius(20.0f);

        return circularBitmapDrawable;
    }

    /**
     * Holds the three child views of one inflated row.
     */
    private class ViewHolder {

        private TextView textView_Foodie_Header;
        private TextView textView_Foodie_Description;
        private ImageView imageView_Foodie_img;

    }
}
