package mobi.obverio.showtime.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.koushikdutta.ion.Ion;
import com.solnedex.internal.Banner;

import java.util.List;

import mobi.obverio.showtime.util.ListUtils;
import mobi.obverio.showtime.widget.BaseCarouselAdapter;
import mobi.obverio.showtime.widget.FixedAspectRatioImageView;

/**
 * Carousel of banner images. When infinite, positions run on without end and wrap around the
 * banner list.
 */
public class BannerAdapter extends BaseCarouselAdapter
{
    Context context;
    List<Banner> banners;
    /**
     * Counted in the constructor and again by getCount, so it follows changes to the list.
     */
    private int realCount;
    private boolean infinite;

    public BannerAdapter(Context context,List<Banner> banners)
    {
        this.context=context;
        this.banners=banners;
        realCount = ListUtils.size(banners);
        infinite = false;

    }

    // Maps a position of the endless list back to a banner index
    final int toRealPosition(int position) {
        // Example with 3 banners: position 7 maps to 7 % 3 = 1.
        return infinite ? position % realCount : position;
    }

    public int getCount() {
        // In infinite mode the carousel reports Integer.MAX_VALUE items, so it never reaches an
        // end; with no banners it reports none.
        realCount = ListUtils.size(banners);
        return infinite && realCount > 0 ? Integer.MAX_VALUE : realCount;
    }

    public BannerAdapter setInfinite(boolean infinite) {
        this.infinite = infinite;
        return this;
    }
    @Override
    public View getView(int position, View v, ViewGroup parent)
    {
        BannerViewHolder holder = null;
        if(v==null)
        {
            holder = new BannerViewHolder();
            v = new FixedAspectRatioImageView(context);
            holder.imageView=(FixedAspectRatioImageView)v;
            v.setTag(holder);
        }else
        {

            holder = (BannerViewHolder)v.getTag();
        }
        // Views are recycled, so the image, scale type and click listener are set again on every
        // call.
        Ion.with(holder.imageView).fadeIn(true).load(banners.get(toRealPosition(position)).getImageUrl());
        holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Passes the raw carousel position. The listener maps it back with toRealPosition.
        holder.imageView.setOnClickListener(new BannerClickListener(this,position));
        return v;
    }
}
