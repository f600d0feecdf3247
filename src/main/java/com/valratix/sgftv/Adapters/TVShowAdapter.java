/*
 * Binds a list of TVShowModel items to list rows, each showing a series name, a rank label and the
 * series image. The constructor stores a reference to the caller's list, which getCount, getItem
 * and getView read on each call. getView inflates tvshow_layout only when no recycled row is
 * given, and caches its child views in a ViewHolder kept as the row's tag. Text, typeface and
 * image are set on every call, so reused rows show the new item.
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

import com.valratix.sgftv.Models.TVShowModel;
import com.valratix.sgftv.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class TVShowAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Held by reference, so changes to the caller's list are seen at the next redraw.
     */
    List<TVShowModel> tvShowList;
    LayoutInflater inflater;
    /**
     * Set in getView to the holder of the row being bound.
     */
    ViewHolder viewHolder;

    public TVShowAdapter(Context c, List<TVShowModel> tvShowList) {
        mContext = c;
        this.tvShowList = tvShowList;
    }

    public int getCount() {
        return tvShowList.size();
    }

    public Object getItem(int position) {
        return tvShowList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {

        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // No recycled row: inflate one and cache its three child views in a new holder stored as
        // the tag.
        if (convertView == null) {

            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.tvshow_layout, null);

            viewHolder.textView_TVShow_Header = (TextView) convertView.findViewById(R.id.textView_TVShow_Header);
            viewHolder.textView_TVShow_Rank = (TextView) convertView.findViewById(R.id.textView_TVShow_Rank);
            viewHolder.imageView_TVShow_img = (ImageView) convertView.findViewById(R.id.imageView_TVShow_img);

            convertView.setTag(viewHolder);

        } else {

            viewHolder = (ViewHolder) convertView.getTag();

        }

        // Only the header gets the bold typeface; the rank keeps whatever font the layout gives
        // it.
        final Typeface font = Typeface.createFromAsset(mContext.getAssets(), "fonts/din-bold.ttf");
        viewHolder.textView_TVShow_Header.setTypeface(font);
        viewHolder.textView_TVShow_Header.setText(tvShowList.get(position).getStr_SeriesName());
        // Concatenated with no separator: a rank of "3" shows as "Rank3", and a null rank as
        // "Ranknull".
        viewHolder.textView_TVShow_Rank.setText("Rank"+tvShowList.get(position).getStr_SeriesRank());

        // Shows the placeholder until the series image loads into the reused ImageView.
        Picasso.with(mContext)
                .load(tvShowList.get(position).getStr_SeriesImage())
                .placeholder(R.drawable.top)
                .into(viewHolder.imageView_TVShow_img);

        return convertView;
    }

    private RoundedBitmapDrawable setCircularImage(final int resource) {
        Resources res = mContext.getResources();
        RoundedBitmapDrawable dr = RoundedBitmapDrawableFactory.create(res, BitmapFactory.decodeResource(res, resource));
        dr.setCornerRadius(20.0f);
        return dr;
    }

    private class ViewHolder {

        private TextView textView_TVShow_Header;
        private TextView textView_TVShow_Rank;
        private ImageView imageView_TVShow_img;
    }
}
