/*
 * Drives a RecyclerView that lists one level of a region picker, where each row is a Province,
 * City or Country and shows that object's region name. Every row shares one click listener, the
 * adapter itself, which finds the row through the holder stored as the layout's tag. A Province or
 * City click posts an EventBus event and asks the SelectCityActivity to show the next level down.
 * A Country click hands the country back to that activity. refresh swaps in a whole new list,
 * while addAll appends to the current one.
 */
package com.melmerix.chenghunjiclient.citypicker;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmerix.chenghunjiclient.R;
import com.melmerix.chenghunjiclient.util.Constants;
import com.melmerix.chenghunjiclient.util.EventBusBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements View.OnClickListener so that one instance handles clicks for every row instead of
 * creating a listener per holder.
 */
public class CityListAdapter extends RecyclerView.Adapter<CityListAdapter.CityViewHolder> implements View.OnClickListener {
    private Context context;
    /**
     * Kept untyped so one list can mix Province, City and Country rows; anything else reaches the
     * Country branch, where the cast throws ClassCastException.
     */
    private List<Object> list;
    private CityViewHolder lastHolder;

    /**
     * Returns the live list, not a copy, so edits made through it skip the adapter's notify calls.
     */
    public List<Object> getList() {
        return list;
    }

    public CityListAdapter( Context context ) {
        this.context = context;
        list = new ArrayList<>();
    }

    @Override
    public CityViewHolder onCreateViewHolder( ViewGroup parent, int viewType ) {
        // attachToRoot is false because RecyclerView adds the row view itself; the parent is
        // passed only so the layout params resolve.
        View view = LayoutInflater.from(context).inflate(R.layout.item_city_select_list, parent, false);
        CityViewHolder holder = new CityViewHolder(view);
        // Storing the holder as the tag lets onClick recover the row position from the clicked
        // view alone.
        holder.mLayout.setTag(holder);
        holder.mLayout.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder( final CityViewHolder holder, final int position ) {
        // Each branch reads getRegionName from its own class, and the instanceof order decides
        // which branch handles the row.
        if ( list.get(position) instanceof Province) {
            Province province = (Province) list.get(position);
            holder.name.setText(province.getRegionName());
        } else if ( list.get(position) instanceof City) {
            City city = (City) list.get(position);
            holder.name.setText(city.getRegionName());
        } else {
            Country country = (Country) list.get(position);
            holder.name.setText(country.getRegionName());
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Appends and announces only the new range; for example, with 3 rows and 2 added, positions 3
     * and 4 are reported as inserted.
     */
    public void addAll( Collection<? extends Object> collection ) {
        int size = list.size();
        list.addAll(collection);
        notifyItemRangeInserted(size, collection.size());
    }
    /**
     * Replaces the list with a fresh ArrayList holding the given items, so later changes to the
     * caller's collection do not reach the adapter, then redraws every row.
     */
    public void refresh( Collection<? extends Object> collection ) {
        list = new ArrayList<>();
        list.addAll(collection);
        notifyDataSetChanged();
    }

    @Override
    public void onDetachedFromRecyclerView( RecyclerView recyclerView ) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onViewDetachedFromWindow( CityViewHolder holder ) {
        super.onViewDetachedFromWindow(holder);
        // Drops the lastHolder reference once that holder's view leaves the window, so it does not
        // outlive its view.
        if ( holder == lastHolder ) {
            lastHolder = null;
        }
    }

    @Override
    public void onClick(View v) {
        CityViewHolder holder = (CityViewHolder) v.getTag();
        // The position is read at click time, so it reflects moves and inserts made since the row
        // was bound.
        int position = holder.getAdapterPosition();
        if ( list.get(position) instanceof Province) { //地址选择部分
            Province province = (Province) list.get(position);
            // Posts the chosen province on the default EventBus, then asks the hosting activity to
            // list its cities; the cast requires the adapter's context to be a SelectCityActivity.
            EventBus.getDefault().post(new EventBusBean(Constants.SELECT_PROVINCE,province));
            ((SelectCityActivity)context).showCities(province);
        } else if (list.get(position) instanceof City) {
            City city = (City) list.get(position);
            // Same pattern one level down: announce the city, then show its countries.
            EventBus.getDefault().post(new EventBusBean(Constants.SELECT_CITY,city));
            ((SelectCityActivity)context).showCountries(city);
        }else {
            // A Country is the last level, so it goes straight to sendCity and no EventBus event
            // is posted.
            Country country = (Country) list.get(position);
            ((SelectCityActivity)context).sendCity(country);
        }
    }

    /**
     * Static holder that caches the label and the clickable layout, so binding avoids repeated
     * findViewById lookups.
     */
    public static class CityViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private LinearLayout mLayout;
        public CityViewHolder( View itemView ) {
            super(itemView);
            name = (TextView)itemView.findViewById(R.id.item_city_list_text);
            mLayout = (LinearLayout)itemView.findViewById(R.id.item_city_list_layout);
        }
    }
}
