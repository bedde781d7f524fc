/*
 * Fills the home screen's recently visited section from a list of visited accounts. Only indexes 0
 * to 7 are shown: 0–3 go into the first row and 4–7 into the second. Each slot gets the account
 * name, a profile image loaded with Glide and a click listener built from its index, the item and
 * this observer. Entries past index 7 are skipped. An empty list makes the section invisible, and
 * a null list changes nothing. Any exception is printed and swallowed, so partial updates can
 * remain.
 */
package app.download;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.mibevel.instasaver.downloadinstagramvideo.room.RecentsVisitedItem;

import java.util.List;
import java.util.Objects;

public final class RecentVisitsObserver<T> implements Observer<List<RecentsVisitedItem>> {
    public final HomeFragment fragment;

    public RecentVisitsObserver(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onChanged(List<RecentsVisitedItem> list) {
        // A null list is ignored entirely, and the section keeps its current visibility.
        if (list != null) {
            try {
                if (!list.isEmpty()) {
                    FrameLayout recentsRoot = this.fragment.getBinding().mostVisitedLay.recentlyVisitedLayoutRoot;
                    // 0 is View.VISIBLE. The section is shown before any slot is filled.
                    recentsRoot.setVisibility(0);
                    int size = list.size();
                    // Each index maps to one fixed slot. For example, a list of 5 fills slots 1–4
                    // in the first row and slot 5 in the second, and shows both rows. Slots beyond
                    // the list's size are not touched.
                    for (int i = 0; i < size; i++) {
                        RecentsVisitedItem recentsVisitedItem = list.get(i);
                        this.fragment.getBinding().mostVisitedLay.recentlyVisitedLayoutRoot.setVisibility(View.VISIBLE);
                        // Declared per iteration and filled only when the index matches a slot;
                        // the null checks below cover the no-match case.
                        TextView text = null;
                        // First row: indexes 0 to 3.
                        if (i < 4) {
                            LinearLayout firstRow = this.fragment.getBinding().mostVisitedLay.oneTwoFourLayoutRoot;
                            firstRow.setVisibility(View.VISIBLE);
                            ImageView image;
                            // The nested checks pick the image view, name view and clickable
                            // container for slot i+1. Each slot's listener gets its own first
                            // argument plus the index, the visited item and this observer.
                            if (i != 0) {
                                if (i != 1) {
                                    if (i != 2) {
                                        if (i != 3) {
                                            image = null;
                                        } else {
                                            image = this.fragment.getBinding().mostVisitedLay.recentImage4;
                                            text = this.fragment.getBinding().mostVisitedLay.recentName4;
                                            this.fragment.getBinding().mostVisitedLay.recentItem4.setOnClickListener(new RecentAccountClickListener(2, i, recentsVisitedItem, this));
                                        }
                                    } else {
                                        image = this.fragment.getBinding().mostVisitedLay.recentImage3;
                                        text = this.fragment.getBinding().mostVisitedLay.recentName3;
                                        this.fragment.getBinding().mostVisitedLay.recentItem3.setOnClickListener(new RecentAccountClickListener(1, i, recentsVisitedItem, this));
                                    }
                                } else {
                                    image = this.fragment.getBinding().mostVisitedLay.recentImage2;
                                    text = this.fragment.getBinding().mostVisitedLay.recentName2;
                                    this.fragment.getBinding().mostVisitedLay.recentItem2.setOnClickListener(new RecentAccountClickListener(0, i, recentsVisitedItem, this));
                                }
                            } else {
                                image = this.fragment.getBinding().mostVisitedLay.recentImage1;
                                text = this.fragment.getBinding().mostVisitedLay.recentName1;
                                this.fragment.getBinding().mostVisitedLay.recentItem1.setOnClickListener(new RecentAccountClickListener(7, i, recentsVisitedItem, this));
                            }
                            if (text != null) {
                                text.setText(recentsVisitedItem.getAccountName());
                            }
                            // requireContext throws if the fragment is no longer attached, and
                            // that exception is caught and printed below.
                            RequestBuilder<Drawable> request = Glide.with(this.fragment.requireContext()).load(recentsVisitedItem.getAccountProfileUrl());
                            // Throws if no slot matched. Within this branch every index from 0 to
                            // 3 sets image, so it is non-null here.
                            Objects.requireNonNull(image);
                            request.into(image);
                            if (text != null) {
                                text.setVisibility(View.VISIBLE);
                            }
                            image.setVisibility(View.VISIBLE);
                        } else if (4 <= i && 7 >= i) {
                            LinearLayout firstRow = this.fragment.getBinding().mostVisitedLay.oneTwoFourLayoutRoot;
                            firstRow.setVisibility(0);
                            LinearLayout secondRow = this.fragment.getBinding().mostVisitedLay.fiveToEightRootLayout;
                            secondRow.setVisibility(0);
                            ImageView image;
                            // Same slot selection as above, for slots 5 to 8.
                            if (i != 4) {
                                if (i != 5) {
                                    if (i != 6) {
                                        if (i != 7) {
                                            image = null;
                                        } else {
                                            image = this.fragment.getBinding().mostVisitedLay.recentImage8;
                                            text = this.fragment.getBinding().mostVisitedLay.recentName8;
                                            this.fragment.getBinding().mostVisitedLay.recentItem8.setOnClickListener(new RecentAccountClickListener(6, i, recentsVisitedItem, this));
                                        }
                                    } else {
                                        image = this.fragment.getBinding().mostVisitedLay.recentImage7;
                                        text = this.fragment.getBinding().mostVisitedLay.recentName7;
                                        this.fragment.getBinding().mostVisitedLay.recentItem7.setOnClickListener(new RecentAccountClickListener(5, i, recentsVisitedItem, this));
                                    }
                                } else {
                                    image = this.fragment.getBinding().mostVisitedLay.recentImage6;
                                    text = this.fragment.getBinding().mostVisitedLay.recentName6;
                                    this.fragment.getBinding().mostVisitedLay.recentItem6.setOnClickListener(new RecentAccountClickListener(4, i, recentsVisitedItem, this));
                                }
                            } else {
                                image = this.fragment.getBinding().mostVisitedLay.recentImage5;
                                text = this.fragment.getBinding().mostVisitedLay.recentName5;
                                this.fragment.getBinding().mostVisitedLay.recentItem5.setOnClickListener(new RecentAccountClickListener(3, i, recentsVisitedItem, this));
                            }
                            if (text != null) {
                                text.setText(recentsVisitedItem.getAccountName());
                            }
                            // Loads the profile picture into the selected slot. The same
                            // attached-fragment rule as the first row applies.
                            RequestBuilder<Drawable> request = Glide.with(this.fragment.requireContext()).load(recentsVisitedItem.getAccountProfileUrl());
                            Objects.requireNonNull(image);
                            request.into(image);
                            if (text != null) {
                                text.setVisibility(View.VISIBLE);
                            }
                            image.setVisibility(View.VISIBLE);
                        }
                    }
                    // Returning here skips the hide step below, which runs only for an empty list.
                    return;
                }
                FrameLayout recentsRoot = this.fragment.getBinding().mostVisitedLay.recentlyVisitedLayoutRoot;
                // INVISIBLE keeps the section's space in the layout, unlike GONE.
                recentsRoot.setVisibility(View.INVISIBLE);
            } catch (Exception e) {
                // Binding or image-loading errors are only printed, and slots already filled in
                // this pass stay as they are.
                e.printStackTrace();
            }
        }
    }
}
