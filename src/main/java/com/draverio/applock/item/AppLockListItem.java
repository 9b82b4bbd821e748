/*
 * An ArrayAdapter that keeps its own list of app entries and renders each one as a row with an
 * icon, a name and a lock button. getCount reads the internal data list, not the superclass
 * storage. Rows therefore come only from the five-argument add and appear after refreshApdator or
 * another notify call. Tapping a row's lock button reports the row position to an
 * AppLockButtonClickListener. The adapter itself changes no lock state on that tap.
 */
package com.draverio.applock.item;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.draverio.applock.R;

import java.util.ArrayList;

public class AppLockListItem extends ArrayAdapter {
    private LayoutInflater layoutInflater = null;
    public ArrayList<Data> data = new ArrayList<Data>();
    private AppLockButtonClickListener appLockButtonClickListener;
    private Context mContext = null;

    /**
     * Built without a listener, so taps on the lock button are ignored.
     */
    public AppLockListItem(Context context, int resource) {
        super(context, resource);
        layoutInflater = LayoutInflater.from(context);
        this.appLockButtonClickListener = null;
    }

    public AppLockListItem(Context context, int resource, AppLockButtonClickListener appLockButtonClickListener) {
        super(context, resource);
        mContext = context;
        layoutInflater = LayoutInflater.from(context);
        this.appLockButtonClickListener = appLockButtonClickListener;
    }

    public void add(String appName, Drawable appIcon, String appPackageName, boolean isLock, View.OnClickListener onClickListener) {
        Data addinfo = new Data();
        addinfo.add(appName, appIcon, appPackageName, isLock, onClickListener);
        data.add(addinfo);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    /**
     * Holds a row's views in the row's tag, so recycled rows skip the findViewById lookups.
     */
    class ViewH {
        ImageView appIcon;
        TextView appName;
        Switch appLockSwitch;
        Button appLockButton;
    }

    /**
     * One shared field, reassigned on every getView call; it refers only to the row being bound at
     * that moment.
     */
    private ViewH viewH = null;


    @Override
    public View getView(int pos, View convertView, final ViewGroup parent) {
        Context context = parent.getContext();

        if (convertView == null) {
            viewH = new ViewH();
            convertView = layoutInflater.inflate(R.layout.item_app_lock_list, null);
            viewH.appIcon = convertView.findViewById(R.id.app_icon);
            viewH.appName = convertView.findViewById(R.id.app_name);
            viewH.appLockButton = convertView.findViewById(R.id.btn_lock);

            convertView.setTag(viewH);

        } else
            viewH = (ViewH) convertView.getTag();

        viewH.appIcon.setImageDrawable(data.get(pos).appIcon);
        viewH.appName.setText(data.get(pos).appName);
        // The selected state lets the name scroll as a marquee if the layout enables that.
        viewH.appName.setSelected(true);

        // The first row's line is INVISIBLE and keeps its space, while every other row's line is
        // GONE and takes none.
        if(pos == 0) {
            convertView.findViewById(R.id.first_line).setVisibility(View.INVISIBLE);
        } else {
            convertView.findViewById(R.id.first_line).setVisibility(View.GONE);
        }


        // Locked apps show the lock drawable at full opacity; unlocked apps show the unlock
        // drawable at 40% opacity.
        if (data.get(pos).isLock) {
            viewH.appLockButton.setBackgroundResource(R.drawable.btn_app_lock);
            viewH.appLockButton.setAlpha(1f);

        } else {
            viewH.appLockButton.setBackgroundResource(R.drawable.btn_app_unlock);
            viewH.appLockButton.setAlpha(0.4f);
        }

        // A new listener is set on every bind, so a recycled button reports the position it now
        // shows rather than its old one.
        viewH.appLockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (appLockButtonClickListener != null) {
                    appLockButtonClickListener.onAppLockButtonClick(pos);
                }
            }
        });


        return convertView;
    }

    public void refreshApdator() {
        notifyDataSetChanged();
    }

    /**
     * One row's values, filled by add; isLock chooses the button drawable and its opacity.
     */
    public class Data {
        public String appName;
        public Drawable appIcon;
        public boolean isLock;
        public String appPackageName;
        public View.OnClickListener onClickListener;

        public void add(String appName, Drawable appIcon, String appPackageName, boolean isLock, View.OnClickListener onClickListener) {
            this.appName = appName;
            this.appIcon = appIcon;
            this.appPackageName = appPackageName;
            this.isLock = isLock;

            if (onClickListener != null) {
                this.onClickListener = onClickListener;
            } else {
                this.onClickListener = null;
            }

        }
    }

    /**
     * Receives the position of the row whose lock button was tapped, as an index into data.
     */
    public interface AppLockButtonClickListener {
        void onAppLockButtonClick(int pos);
    }
}
