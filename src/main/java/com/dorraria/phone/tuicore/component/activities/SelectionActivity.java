/*
 * Lets a user pick one entry from a list of strings and hands the index back through a listener
 * kept in a static field. startListSelection stores the listener and launches the screen with the
 * bundle as extras. onCreate reads the extras, sets up the title bar and fills a RecyclerView
 * through the inner adapter. Tapping a row calls the listener with that row's position and closes
 * the screen. The back icon closes the screen without calling the listener.
 */
package com.dorraria.phone.tuicore.component.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorraria.phone.tuicore.component.TitleBarLayout;
import com.dorraria.phone.tuicore.component.interfaces.ITitleBarLayout;
import com.dorraria.study.R;

import java.util.ArrayList;

/**
 * Screen that shows a list of texts and returns the index of the tapped one. Extras: "title",
 * "list" (ArrayList of String) and "default_select_item_index" (the row marked as selected).
 */
public class SelectionActivity extends BaseLightActivity {

    private static OnResultReturnListener sOnResultReturnListener;

    private ArrayList<String> mList;
    private int mSelectedIndex;

    /**
     * Opens the list; the listener receives the chosen index as an Integer.
     */
    public static void startListSelection(Context context, Bundle bundle, OnResultReturnListener listener) {
        // The listener is stored before the launch, because the new screen can reach it only
        // through this field.
        sOnResultReturnListener = listener;
        Intent intent = new Intent(context, SelectionActivity.class);
        intent.putExtras(bundle);
        // Starting an activity from a non-Activity context, such as the application context, needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selection_activity);
        Intent intent = getIntent();
        mList = intent.getStringArrayListExtra("list");
        // Without a "list" extra the screen shows an empty list, instead of failing in
        // getItemCount.
        if (mList == null) {
            mList = new ArrayList<>();
        }
        // The default of -1 matches no position, so no row shows the check mark.
        mSelectedIndex = intent.getIntExtra("default_select_item_index", -1);

        TitleBarLayout titleBar = findViewById(R.id.selection_title);
        titleBar.setTitle(intent.getStringExtra("title"), ITitleBarLayout.Position.MIDDLE);
        titleBar.getRightIcon().setVisibility(View.GONE);
        titleBar.setOnLeftClickListener(v -> finish());

        RecyclerView listView = findViewById(R.id.selection_list);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(new SelectionAdapter());
    }

    private void onItemSelected(int index) {
        if (sOnResultReturnListener != null) {
            // The int index arrives at the listener as a boxed Integer, through the Object
            // parameter.
            sOnResultReturnListener.onReturn(index);
        }
        finish();
    }

    private class SelectionAdapter extends RecyclerView.Adapter<SelectionHolder> {

        @NonNull
        @Override
        public SelectionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.selection_item, parent, false);
            return new SelectionHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull SelectionHolder holder, int position) {
            holder.text.setText(mList.get(position));
            // Example: with the list A, B, C and a default index of 1, only B shows the check.
            // INVISIBLE rather than GONE keeps the check's space in every row.
            holder.check.setVisibility(position == mSelectedIndex ? View.VISIBLE : View.INVISIBLE);
            // The position is read when the row is tapped, not when it is bound, so it reflects
            // where the holder sits at that moment.
            holder.itemView.setOnClickListener(v -> onItemSelected(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }
    }

    private static class SelectionHolder extends RecyclerView.ViewHolder {
        final TextView text;
        final ImageView check;

        SelectionHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.selection_item_text);
            check = itemView.findViewById(R.id.selection_item_check);
        }
    }

    public interface OnResultReturnListener {
        void onReturn(Object res);
    }
}
