/*
 * Lists halls with their show times as cards and lets the user call each hall or open its website.
 * Each bind fills the hall name, address and logo and the joined times. It then attaches call and
 * website listeners built with this adapter and the row position. dialNumber and openUrl start the
 * matching system activity through the adapter's context.
 */
package mobi.obverio.showtime.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.koushikdutta.ion.Ion;
import com.solnedex.internal.ShowTime;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.InjectView;

import mobi.obverio.showtime.R;
import mobi.obverio.showtime.util.AppLogger;
import mobi.obverio.showtime.widget.CustomFontButton;

public class ShowTimeListAdapter extends RecyclerView.Adapter<ShowTimeListAdapter.ViewHolder> {
    private final List<ShowTime> showTimes;

    /**
     * Set by the constructor, then overwritten by each onCreateViewHolder with the RecyclerView's
     * context. It is used to start the dialer and browser activities.
     */
    Context context;

    public ShowTimeListAdapter(Context context, final List<ShowTime> items) {
        this.showTimes = items;
        this.context = context;
    }

    void openUrl(String url) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(url));
        context.startActivity(browserIntent);
    }


    void dialNumber(String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // The number is trimmed and percent-encoded before the tel: prefix is added, so spaces and
        // symbols survive in the URI. ACTION_DIAL opens the dialer with the number filled in; it
        // does not place the call.
        intent.setData(Uri.parse("tel:" + Uri.encode(number.trim())));
        // NEW_TASK lets the dialer start even when the context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    ShowTime getShowTime(final int position) {
        return showTimes.get(position);
    }

    @Override
    public int getItemCount() {
        return showTimes.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        AppLogger.log("HALL:: " + getShowTime(position).getHallName());
        viewHolder.hallAddress.setText(getShowTime(position).getHallAddress());
        // The hall name must not be null, because it is upper-cased here using the default locale.
        viewHolder.hallName.setText(getShowTime(position).getHallName().toUpperCase());
        StringBuilder builder = new StringBuilder();

        // j is the number of times, and a line break goes after every time except the last. So
        // ["10:00", "13:30"] becomes two lines, and an empty list gives empty text.
        for (int i = 0, j = getShowTime(position).getTimes().size(); i < j; i++) {
            builder.append(getShowTime(position).getTimes().get(i));
            if (i < j - 1)
                builder.append("\n");
        }

        viewHolder.detailTextView.setText(builder.toString());
        Ion.with(viewHolder.imageViewHall)
                .fadeIn(true)
                .placeholder(R.drawable.default_hall_image)
                .load(getShowTime(position).getHallLogoUrl());

        // New listeners replace any that were set for an earlier item on a recycled holder, so the
        // buttons act on this position.
        viewHolder.callButton.setOnClickListener(new CallClickListener(this,position));
        viewHolder.websiteButton.setOnClickListener(new BrowserClickListener(this,position));
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int viewType) {
        context = viewGroup.getContext();
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_item_show_time, viewGroup, false);
        return new ViewHolder(itemView);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.textview_showtime_detail)
        TextView detailTextView;
        @InjectView(R.id.button_call)
        CustomFontButton callButton;
        @InjectView(R.id.button_website)
        CustomFontButton websiteButton;
        @InjectView(R.id.imageview_hall_logo)
        ImageView imageViewHall;
        @InjectView(R.id.textview_hall_name)
        TextView hallName;
        @InjectView(R.id.textview_hall_address)
        TextView hallAddress;

        public ViewHolder(final View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

}
