/*
 * Lists fixed help entries in a RecyclerView, inflating each row from R.layout.item. Each row
 * pairs a title from HomeActivity.helpTitles with the text at the same index in the given items
 * array.
 */
package app.ads.list;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrovo.calldetail.alldetail.Activity.HomeActivity;
import com.cyrovo.calldetail.alldetail.R;

public class HomeAdapter extends RecyclerView.Adapter {
    /**
     * The constructor replaces this eight-slot array with the caller's array, so its size has no
     * effect.
     */
    public String[] items = new String[8];
    public LayoutInflater inflater;

    public HomeAdapter(Activity context, String[] items) {
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item, parent, false);
        return new HomeViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        HomeViewHolder viewHolder = (HomeViewHolder) holder;

        // helpTitles needs at least items.length entries, because the row count comes from items;
        // a shorter titles array throws here when a row is bound.
        viewHolder.title.setText(HomeActivity.helpTitles[position]);
        viewHolder.description.setText(items[position]);

    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    public class HomeViewHolder extends RecyclerView.ViewHolder {
        public final TextView title, description;


        public HomeViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.txtTitle);
            description = itemView.findViewById(R.id.txtdesc);
        }


    }
}
