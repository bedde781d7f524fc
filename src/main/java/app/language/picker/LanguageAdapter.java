/*
 * Shows language names as single-choice radio rows and switches the app language when one is
 * picked. The selected index is read from and written to preferences under "selectedPosition", so
 * the checked row survives a restart. A tap on either the radio button or its row runs the same
 * steps. It stores the adapter position, redraws every row, looks the name up in languageCodes
 * and, if activeContext is set, calls applyLanguage. applyLanguage saves the code under
 * "languageCode" and restarts the app from MainActivity. The display name is saved under "name"
 * last.
 */
package app.language.picker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.download.PrefsManager;

import com.mibevel.instasaver.downloadinstagramvideo.Activities.MainActivity;
import com.mibevel.instasaver.downloadinstagramvideo.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;


public final class LanguageAdapter extends RecyclerView.Adapter {

    /**
     * Holds one row's label, radio button and row layout, and wires both clickable views to the
     * same selection steps.
     */
    public class LanguageHolder extends RecyclerView.ViewHolder {
        public TextView label;
        public RadioButton radioButton;
        public RelativeLayout rly;

        public LanguageHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            View nameView = view.findViewById(R.id.languageName);
            Intrinsics.checkNotNullExpressionValue(nameView, "itemView.findViewById(R.id.languageName)");
            this.label = (TextView) nameView;
            View radioView = view.findViewById(R.id.radioBtn);
            Intrinsics.checkNotNullExpressionValue(radioView, "itemView.findViewById(R.id.radioBtn)");
            this.radioButton = (RadioButton) radioView;
            View rowView = view.findViewById(R.id.radioRly);
            Intrinsics.checkNotNullExpressionValue(rowView, "itemView.findViewById(R.id.radioRly)");
            RelativeLayout relativeLayout = (RelativeLayout) rowView;
            this.rly = relativeLayout;
            this.radioButton.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View view) {
                    LanguageHolder holder = LanguageHolder.this;
                    // The clicked row's adapter position becomes the selection; the steps below
                    // read it back from the adapter field.
                    holder.getAdapter().selectedPosition = holder.getAdapterPosition();
                    LanguageAdapter adapter = LanguageAdapter.this;
                    PrefsManager prefsManager = adapter.prefs;
                    int position = LanguageAdapter.this.selectedPosition;
                    Objects.requireNonNull(prefsManager);
                    Intrinsics.checkNotNullParameter("selectedPosition", "KEY_NAME");
                    SharedPreferences.Editor edit = prefsManager.prefs.edit();
                    Intrinsics.checkNotNullExpressionValue(edit, "sharedPref.edit()");
                    edit.putInt("selectedPosition", position);
                    // apply() writes the preference in the background, so the new index is
                    // available to readers of the same prefs at once but reaches disk later.
                    edit.apply();
                    // A full redraw is needed so the previously checked row is rebound and
                    // unchecked; otherwise two radios could show as checked.
                    LanguageAdapter.this.notifyDataSetChanged();
                    String languageName = LanguageAdapter.this.languages.get(LanguageAdapter.this.selectedPosition);
                    LanguageAdapter adapter2 = LanguageAdapter.this;
                    Context context = adapter2.activeContext;
                    // activeContext stays null until the first onCreateViewHolder call. In that
                    // case no language switch happens, but the name is still saved below.
                    if (context != null) {
                        HashMap<String, String> hashMap = adapter2.languageCodes;
                        Intrinsics.checkNotNull(hashMap);
                        // A name missing from languageCodes yields null, which applyLanguage
                        // rejects with checkNotNull before it saves anything.
                        LanguageAdapter.this.applyLanguage(context, hashMap.get(languageName));
                    }
                    // Runs after applyLanguage has asked for the new task. startActivity does not
                    // block, so the name is still stored.
                    LanguageAdapter.this.prefs.putString("name", languageName);
                }
            });
            // Same steps as the radio button's listener; a change to one must be made to the
            // other, or the two taps will behave differently.
            this.rly.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View view) {
                    LanguageHolder holder = LanguageHolder.this;
                    holder.getAdapter().selectedPosition = holder.getAdapterPosition();
                    LanguageAdapter adapter = LanguageAdapter.this;
                    PrefsManager prefsManager = adapter.prefs;
                    int position = LanguageAdapter.this.selectedPosition;
                    Objects.requireNonNull(prefsManager);
                    Intrinsics.checkNotNullParameter("selectedPosition", "KEY_NAME");
                    SharedPreferences.Editor edit = prefsManager.prefs.edit();
                    Intrinsics.checkNotNullExpressionValue(edit, "sharedPref.edit()");
                    edit.putInt("selectedPosition", position);
                    edit.apply();
                    LanguageAdapter.this.notifyDataSetChanged();
                    String languageName = LanguageAdapter.this.languages.get(LanguageAdapter.this.selectedPosition);
                    LanguageAdapter adapter2 = LanguageAdapter.this;
                    Context context = adapter2.activeContext;
                    if (context != null) {
                        HashMap<String, String> hashMap = adapter2.languageCodes;
                        Intrinsics.checkNotNull(hashMap);
                        LanguageAdapter.this.applyLanguage(context, hashMap.get(languageName));
                    }
                    LanguageAdapter.this.prefs.putString("name", languageName);
                }
            });
        }

        /**
         * Gives the click handlers the owning adapter, so they can write its selectedPosition.
         */
        final LanguageAdapter getAdapter() {
            return LanguageAdapter.this;
        }
    }

    public Context context;
    public List<String> languages;
    /**
     * Index into languages of the checked row; 0, the first entry, when nothing is saved.
     */
    public int selectedPosition;
    public PrefsManager prefs;
    /**
     * Keys must match the strings in languages exactly; for example, the row "English" maps to
     * "en", while any other spelling maps to null.
     */
    public HashMap<String, String> languageCodes;
    /**
     * Context used for the language switch; it is set only in onCreateViewHolder.
     */
    public Context activeContext;

    public LanguageAdapter(Context context, List<String> list) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        this.context = context;
        this.languages = list;
        this.prefs = new PrefsManager(context);
        Intrinsics.checkNotNullParameter("selectedPosition", "KEY_NAME");
        // Restores the last saved choice, so the checked radio matches what the user picked
        // before.
        this.selectedPosition = this.prefs.prefs.getInt("selectedPosition", 0);
        HashMap<String, String> hashMap = new HashMap<>();
        this.languageCodes = hashMap;
        Intrinsics.checkNotNull(hashMap);
        // Fixed name-to-code table with sixteen entries; adding a language needs both a row in the
        // list and a matching entry here.
        hashMap.put("English", "en");
        Map<String, String> map = this.languageCodes;
        Intrinsics.checkNotNull(map);
        map.put("Chinese (中文)", "zh");
        Map<String, String> map2 = this.languageCodes;
        Intrinsics.checkNotNull(map2);
        map2.put("Arabic (عربى)", "ar");
        Map<String, String> map3 = this.languageCodes;
        Intrinsics.checkNotNull(map3);
        map3.put("Turkish (Türk)", "tr");
        Map<String, String> map4 = this.languageCodes;
        Intrinsics.checkNotNull(map4);
        map4.put("French (Française)", "fr");
        Map<String, String> map5 = this.languageCodes;
        Intrinsics.checkNotNull(map5);
        map5.put("Spanish (española)", "es");
        Map<String, String> map6 = this.languageCodes;
        Intrinsics.checkNotNull(map6);
        map6.put("Indonesia", "id");
        Map<String, String> map7 = this.languageCodes;
        Intrinsics.checkNotNull(map7);
        map7.put("Dutch (Nederlands)", "nl");
        Map<String, String> map8 = this.languageCodes;
        Intrinsics.checkNotNull(map8);
        map8.put("Filipino (Pilipino)", "fil");
        Map<String, String> map9 = this.languageCodes;
        Intrinsics.checkNotNull(map9);
        map9.put("Italiano", "it");
        Map<String, String> map10 = this.languageCodes;
        Intrinsics.checkNotNull(map10);
        map10.put("Malay (Melayu)", "ms");
        Map<String, String> map11 = this.languageCodes;
        Intrinsics.checkNotNull(map11);
        map11.put("Russian (русский)", "ru");
        Map<String, String> map12 = this.languageCodes;
        Intrinsics.checkNotNull(map12);
        map12.put("Hindi (हिंदी)", "hi");
        Map<String, String> map13 = this.languageCodes;
        Intrinsics.checkNotNull(map13);
        map13.put("Thai (ไทย)", "th");
        Map<String, String> map14 = this.languageCodes;
        Intrinsics.checkNotNull(map14);
        map14.put("Japanese (日本人)", "ja");
        Map<String, String> map15 = this.languageCodes;
        Intrinsics.checkNotNull(map15);
        map15.put("Portuguese", "pt");
    }

    // stores the language code and restarts the app from MainActivity
    public final void applyLanguage(Context context, String languageCode) {
        Intrinsics.checkNotNullParameter(context, "context");
        PrefsManager prefsManager = this.prefs;
        Intrinsics.checkNotNull(languageCode);
        prefsManager.putString("languageCode", languageCode);
        ((Activity) context).finishAffinity();
        Intent intent = new Intent(context, MainActivity.class);
        // The old task is cleared and a new one started,
        // so MainActivity starts as the root of a fresh task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // With NEW_TASK and CLEAR_TASK set, MainActivity starts as the only activity of a fresh
        // task and reads the new code from preferences.
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return this.languages.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        LanguageHolder languageHolder = (LanguageHolder) viewHolder;
        Intrinsics.checkNotNullParameter(languageHolder, "holder");
        languageHolder.label.setText(this.languages.get(i));
        // Only the row whose index equals selectedPosition is checked; every other row is rebound
        // unchecked, since holders are reused.
        languageHolder.radioButton.setChecked(i == this.selectedPosition);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.language_items_ly, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from(pare…_items_ly, parent, false)");
        // Copies the constructor's context, so activeContext is non-null once any row has been
        // created.
        this.activeContext = this.context;
        return new LanguageHolder(inflate);
    }
}
