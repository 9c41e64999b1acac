// Stands in for androidx.fragment.app.FragmentManager: the support FragmentManager under its AndroidX name.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager extends android.support.v4.app.FragmentManager {
    FragmentManager(FragmentActivity activity) {
        super(activity);
    }

    /** The AndroidX fragments added and not detached (helpers such as Glide's own fragment left out). */
    public List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        for (android.support.v4.app.Fragment f : getAddedFragments()) {
            if (f instanceof Fragment) {
                fragments.add((Fragment) f);
            }
        }
        return fragments;
    }
}
