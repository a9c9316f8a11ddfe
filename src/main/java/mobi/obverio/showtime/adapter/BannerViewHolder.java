/*
 * Carries the banner image view, kept as the view's tag so BannerAdapter can reuse it.
 */
package mobi.obverio.showtime.adapter;

import mobi.obverio.showtime.widget.FixedAspectRatioImageView;

class BannerViewHolder
{
    FixedAspectRatioImageView imageView;

}
