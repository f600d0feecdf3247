/*
 * Pages advertisement images in a ViewPager. Each page is inflated when the pager asks for it and
 * shows the image at the item's image URL. Tapping a page opens ShopActivity with the label
 * "Advertisement" and the item's link URL. The page view itself is the key returned to the pager:
 * isViewFromObject compares keys by equality, and destroyItem removes the page from the container.
 * No pager state is saved or restored.
 */
package com.valratix.sgftv.Adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valratix.sgftv.Models.AdvertiseModel;
import com.valratix.sgftv.R;
import com.valratix.sgftv.ShopActivity;
import com.valratix.sgftv.Utils.Constant;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class SlidingImage_Adapter extends PagerAdapter {


    private ArrayList<AdvertiseModel> imageModelArrayList;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * The data source for every method here: getCount, instantiateItem and the click handler all
     * read from it.
     */
    private List<AdvertiseModel> advertiseList;

    public SlidingImage_Adapter(Context context, List<AdvertiseModel> list) {
        this.mContext = context;
        this.imageModelArrayList = imageModelArrayList;
        advertiseList = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the page view that instantiateItem returned, so it can be cast and removed
        // directly.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return advertiseList.size();
    }

    @Override
    public Object instantiateItem(final ViewGroup view, final int position) {
        // With attachToRoot false the page is not yet a child of the pager. The addView call below
        // attaches it; attaching it here as well would fail, because a view can have only one
        // parent.
        View imageLayout = inflater.inflate(R.layout.slidingimages_layout, view, false);
        ImageView imageView = (ImageView) imageLayout.findViewById(R.id.image);
        // There is no placeholder, so the page stays blank until the image loads.
        Picasso.with(mContext)
                .load(advertiseList.get(position).getStr_ImageUrl())
                .into(imageView);

        imageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ShopActivity.class);
                intent.putExtra(Constant.str_Class,"Advertisement");
                // The link is read when the page is tapped, from the list as it then stands.
                intent.putExtra(Constant.str_Url,advertiseList.get(position).getStr_Url());
                mContext.startActivity(intent);
            }
        });

        view.addView(imageLayout);

        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Valid because instantiateItem returns the page view itself as the key.
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        // Returning null leaves nothing to pass back, and restoreState ignores its argument.
        return null;
    }

}
