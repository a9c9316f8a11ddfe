/*
 * Pager adapter whose pages are plain views made by the subclass's getView, in the manner of a
 * list adapter. Views of destroyed pages go into a stack and are handed back to getView as
 * convertView for the next page that is made. The item object the pager tracks is the view itself.
 */
package mobi.obverio.showtime.widget;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * A pager adapter whose pages come from getView, reusing the views of pages that were removed.
 */
public abstract class BaseCarouselAdapter extends PagerAdapter {

    /**
     * Views of removed pages, waiting to be reused. It starts empty and grows only as pages are
     * destroyed.
     */
    private final Deque<View> recycled = new ArrayDeque<View>();

    public abstract View getView(int position, View convertView, ViewGroup parent);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // poll gives null when nothing is recycled, so getView must build a new view when
        // convertView is null. Otherwise it gets the most recently removed view (push and poll
        // make this a stack).
        View view = getView(position, recycled.poll(), container);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // The view is removed before it is stored, so it has no parent when instantiateItem adds
        // it again.
        recycled.push((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // True only for the same instance, since instantiateItem returns the page's view as its
        // item.
        return view == object;
    }
}
