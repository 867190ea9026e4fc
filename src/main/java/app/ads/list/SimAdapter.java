/*
 * Shows SIM items with a name and icon and wires each row to ItemClickListener. When ad configs
 * exist, binding a row also points AdLoader2's shared AdMob ad at a close listener for this
 * adapter. It also creates and loads a fresh Audience Network interstitial, which the click and
 * close listeners reach through interstitialAd and selectedPosition.
 */
package app.ads.list;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.holder.AdLoader2;
import app.ads.model.SimItem;

import com.cyrovo.calldetail.alldetail.R;
import com.cyrovo.calldetail.alldetail.T2SMain_Activity.SalaryLoan_Main_Application;
import com.facebook.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class SimAdapter extends RecyclerView.Adapter {
    public List<SimItem> items = new ArrayList<>();
    public LayoutInflater inflater;
    public Activity activity;
    public InterstitialAd interstitialAd;

    /**
     * Row index of the last click. ItemClickListener writes it, and both ad listeners read it to
     * open the matching SimActivity.
     */
    public int selectedPosition;

    public SimAdapter(Activity activity, List<SimItem> items) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);

        this.items = items;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        View v = inflater.inflate(R.layout.simitem, parent, false);


        return new SimViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 final int position) {
        SimViewHolder viewHolder = (SimViewHolder) holder;
        viewHolder.name.setText(items.get(position).getName());
        viewHolder.logo.setImageResource(items.get(position).icon);
        // This runs on every bind, so scrolling keeps replacing the AdMob listener and the
        // Facebook ad, and the field holds only the latest one. AdLoader2.interstitialAd must be
        // non-null here, or this throws.
        if (SalaryLoan_Main_Application.adConfigs != null && SalaryLoan_Main_Application.adConfigs.size() > 0) {
            // The splash creates AdLoader2's interstitial whenever it stores configs.
            AdLoader2.interstitialAd.setAdListener(new AdmobCloseListener(this));

            // The Facebook unit comes from placementId of the first config, while AdMob uses
            // admobInterstitialId from the same entry.
            interstitialAd = new InterstitialAd(activity, SalaryLoan_Main_Application.adConfigs.get(0).placementId);
            // Set a listener to get notified on changes or when the user interact with the ad

            try {
                interstitialAd.setAdListener(new FacebookAdListener(this));
                // Any exception from setup or loading is swallowed, so the row still gets its
                // click listener below, and taps fall back to direct navigation because the ad is
                // not loaded.
                interstitialAd.loadAd();
            } catch (Exception e) {

            }
        }

        viewHolder.layout.setOnClickListener(new ItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class SimViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout layout;
        public final TextView name;

        public final ImageView logo;

        @SuppressLint("ResourceAsColor")
        public SimViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layoutMain);
            logo = itemView.findViewById(R.id.imgLogo);
            name = itemView.findViewById(R.id.textViewName);
        }
    }

}
