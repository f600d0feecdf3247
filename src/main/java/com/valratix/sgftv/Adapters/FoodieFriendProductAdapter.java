/*
 * Binds a list of FoodieFriendProductModel items to rows of a list view, each row showing a title,
 * a subtitle and an image loaded from the item's image path. The list handed to the constructor is
 * held by reference, so getCount and getView read whatever it contains when the view asks. getView
 * inflates a row only when no recycled view is offered and caches the row's child views in a
 * ViewHolder kept as the row's tag. On every call it then sets fonts, text and image, so a reused
 * row never keeps the previous item's content.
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

import com.valratix.sgftv.Models.FoodieFriendProductModel;
import com.valratix.sgftv.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FoodieFriendProductAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Assigned, not copied: items the owner adds or removes show up the next time the view
     * redraws.
     */
    private List<FoodieFriendProductModel> foodieFriendProductList;
    private LayoutInflater inflater;
    /**
     * Reassigned on every getView call to the holder of the row being bound; nothing in it is
     * carried from one call to the next.
     */
    private ViewHolder viewHolder;
    /**
     * Class name, usable as a log tag.
     */
    public static String TAG = FoodieFriendProductAdapter.class.getSimpleName();

    public FoodieFriendProductAdapter(Context c, List<FoodieFriendProductModel> foodieFriendProductList) {
        mContext = c;
        this.foodieFriendProductList = foodieFriendProductList;
    }

    public int getCount() {
        return foodieFriendProductList.size();
    }

    public Object getItem(int position) {
        return foodieFriendProductList.get(position);
    }

    public long getItemId(int position) {
        // The row id is the position itself, so ids shift when items are inserted or removed ahead
        // of a row.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A null convertView means no recycled row is available, so a new row is inflated and its
        // children are looked up once. A recycled row already carries its holder in its tag.
        if (convertView == null) {

            viewHolder = new ViewHolder();
            // Inflated with a null parent, so the row is not attached to the list here; the list
            // attaches it after getView returns.
            convertView = inflater.inflate(R.layout.foodiefriendproduct_layout, null);

            viewHolder.textView_FoodieProduct_Header = (TextView) convertView.findViewById(R.id.textView_FoodieProduct_Header);
            viewHolder.textView_FoodieProduct_SubTitle = (TextView) convertView.findViewById(R.id.textView_FoodieProduct_SubTitle);
            viewHolder.imageView_FoodieProduct_img = (ImageView) convertView.findViewById(R.id.imageView_FoodieProduct_img);

            // Storing the holder as the tag is what lets the else branch skip findViewById when a
            // row is reused.
            convertView.setTag(viewHolder);

        } else {

            viewHolder = (ViewHolder) convertView.getTag();

        }

        // The header gets the bold typeface and the subtitle the other one. Both are set on every
        // bind, for new and recycled rows alike.
        final Typeface font = Typeface.createFromAsset(mContext.getAssets(), "fonts/din-bold.ttf");
        viewHolder.textView_FoodieProduct_Header.setTypeface(font);

        final Typeface font1 = Typeface.createFromAsset(mContext.getAssets(), "fonts/helveticaneue.ttf");
        viewHolder.textView_FoodieProduct_SubTitle.setTypeface(font1);

        viewHolder.textView_FoodieProduct_Header.setText(foodieFriendProductList.get(position).getStr_Title());
        viewHolder.textView_FoodieProduct_SubTitle.setText(foodieFriendProductList.get(position).getStr_SubTitle());

        // Picasso shows the placeholder until the image arrives. A new load into the same
        // ImageView replaces any load still pending for the item the recycled row showed before.
        Picasso.with(mContext)
                .load(foodieFriendProductList.get(position).getStr_Image())
                .placeholder(R.drawable.top)
                .into(viewHolder.imageView_FoodieProduct_img);

        return convertView;
    }

    private RoundedBitmapDrawable setCircularImage(final int resource) {
        Resources res = mContext.getResources();
        RoundedBitmapDrawable dr = RoundedBitmapDrawableFactory.create(res, BitmapFactory.decodeResource(res, resource));
        dr.setCornerRadius(20.0f);
        return dr;
    }

    private class ViewHolder {

        private TextView textView_FoodieProduct_Header;
        private TextView textView_FoodieProduct_SubTitle;
        private ImageView imageView_FoodieProduct_facebook;
        private ImageView imageView_FoodieProduct_twiter;
        private ImageView  imageView_FoodieProduct_instagram;
        private ImageView imageView_FoodieProduct_website;
        private ImageView imageView_FoodieProduct_googlemap;
        private ImageView imageView_FoodieProduct_img;
    }
}
