/*
 * Supplies the picture for an empty-feed entry, which always uses the zero-state layout. When the
 * organization has the HP_REMOVE_FUN_ICONS feature, the picture is the icon key resolved as a
 * drawable resource name. Otherwise each item draws a random picture from a pool shared by all
 * instances and keeps it. Items therefore get different pictures until the pool of nine runs out
 * and is refilled.
 */
package com.brivitra.patientengagement.homepage.itemfeed.webservice.items;

import android.content.Context;

import androidx.annotation.DrawableRes;

import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.session.SupportedFeature;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.homepage.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ZeroStateFeedItem extends FeedItem {

    private static int [] ZERO_STATE_DRAWABLES = {R.drawable.healthfeed_zerostateboat, R.drawable.healthfeed_zerostateglasses,
            R.drawable.healthfeed_zerostatehelicopter, R.drawable.healthfeed_zerostatehotairballoon, R.drawable.healthfeed_zerostatekite,
            R.drawable.healthfeed_zerostateplant, R.drawable.healthfeed_zerostatestar, R.drawable.healthfeed_zerostatesubmarine,
            R.drawable.healthfeed_zerostatesun};

    /**
     * Pictures not yet handed out. It is static, so it is shared across items, and it is refilled
     * from ZERO_STATE_DRAWABLES once empty.
     */
    private static List<Integer> imageIdsRemaining;

    /**
     * Zero means no picture has been chosen yet; once set, later calls return the same picture.
     */
    private @DrawableRes int _zeroStateDrawableId = 0;

    private String _zeroStateIconKey;

    public ZeroStateFeedItem() {
    }

    public ZeroStateFeedItem(String iconKey) {
        _zeroStateIconKey = iconKey;
    }

    public @DrawableRes int getDrawableId(Context context) {
        // The organization is read from the session context built for the current organization and
        // its first user.
        IPEOrganization organization = SessionManager.get().getContext(SessionManager.get().getContext().getOrganization(), SessionManager.get().getContext().getUsers().get(0)).getOrganization();
        if (organization.isFeatureAvailable(SupportedFeature.HP_REMOVE_FUN_ICONS)) {
            if(StringUtils2.isNullOrWhiteSpace(getZeroStateIconKey())) {
                return 0;
            }
            // getIdentifier returns 0 when no drawable has that name, the same result as a blank
            // key.
            return context.getResources().getIdentifier(getZeroStateIconKey(), "drawable", context.getPackageName());
        }
        else {
            if (_zeroStateDrawableId == 0) {
                if (imageIdsRemaining == null || imageIdsRemaining.size() == 0){
                    imageIdsRemaining = new ArrayList<>();
                    for (int i : ZERO_STATE_DRAWABLES) {
                        imageIdsRemaining.add(i);
                    }
                }

                Random rand = new Random();
                int randomIndex = rand.nextInt(imageIdsRemaining.size()); //pick a random image
                _zeroStateDrawableId = imageIdsRemaining.get(randomIndex);

                // Removing by index, not by value, takes out exactly the entry just drawn.
                imageIdsRemaining.remove(randomIndex); //from list of remaining (so we can ensure no repeats)
            }

            return _zeroStateDrawableId;
        }
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.wp_hmp_feed_zero_state;
    }

    public String getZeroStateIconKey() {
        return _zeroStateIconKey;
    }
}
