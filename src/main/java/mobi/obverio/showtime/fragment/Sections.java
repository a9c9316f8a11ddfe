/*
 * Used by section fragments in lifecycle order: withIndex when the fragment is created, attached
 * from onAttach and activityCreated from onActivityCreated. The host activity must be both a
 * MainActivity and a SectionListener, or the casts fail.
 */
package mobi.obverio.showtime.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.solnedex.internal.SectionListener;

import mobi.obverio.showtime.activity.MainActivity;

/**
 * What a drawer section fragment does with its index: keeps it in its arguments, selects its
 * drawer item when attached, and tells MainActivity once the activity is created.
 */
final class Sections {

    private Sections() {
    }

    /**
     * Replaces any arguments the fragment already had and returns the same fragment, so it can
     * wrap a constructor call.
     */
    static <T extends Fragment> T withIndex(T fragment, int sectionNumber) {
        Bundle args = new Bundle();
        args.putInt("section_number", sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the index from the arguments, so the fragment must have been created through
     * withIndex; otherwise getArguments returns null.
     */
    static void attached(Fragment fragment, Activity activity) {
        ((MainActivity) activity).selectDrawerItem(fragment.getArguments().getInt("section_number"));
    }

    static void activityCreated(Fragment fragment) {
        ((SectionListener) fragment.getActivity())
                .onSectionAttached(fragment.getArguments().getInt("section_number"));
    }
}
