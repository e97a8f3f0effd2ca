/*
 * Shows a modal list dialog for choosing one of two options, each row showing an icon, a name and
 * a check mark on the selected entry. initview builds the two items, fills an XRecyclerView
 * through CommonRecyAdapter and TitleHodler, and tracks the choice in currentType. Tapping a row
 * marks it selected and clears the other; the right button reports currentType to
 * DialogListener.onRightButton without dismissing the dialog.
 */
package com.lorvonex.cproject.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvonex.cproject.R;
import com.lorvonex.cproject.adapter.ComViewHolder;
import com.lorvonex.cproject.adapter.CommonRecyAdapter;
import com.lorvonex.cproject.mode.SelectClassMode;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CustomSelectDialog extends Dialog {
    private TextView tvTitle;
    private TextView btnLeft;
    private TextView btnRight;
    private XRecyclerView recyview;
    /**
     * Backing list for the adapter; row clicks change its selection flags in place before the list
     * is redrawn.
     */
    private List<SelectClassMode> dataList = new ArrayList<>();
    private CommonRecyAdapter commonAdapter;

    private Context mContext;

    private String title;
    private String rightString;
    /**
     * Starts at 1 and, after a row click, holds that row's click position, which is the value sent
     * to the listener.
     */
    private int currentType = 1;

    private CustomSelectDialog.DialogListener listener;

    public CustomSelectDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public CustomSelectDialog(Context context, String tvTitle, String tvRight) {
        super(context, R.style.DialogStyle);
        this.mContext = context;
        title = tvTitle;
        rightString = tvRight;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initview();
    }

    private void initview() {
        // Rows appear in this order, and the click handler maps click positions 1 and 2 to them.
        SelectClassMode officeMode = new SelectClassMode("计算机基础及MS Office应用", R.drawable.nav_office, 1, 1);
        SelectClassMode wpsMode = new SelectClassMode("计算机基础及WPS Office", R.drawable.nav_wps, 2, 0);
        dataList.add(officeMode);
        dataList.add(wpsMode);

        View view = LayoutInflater.from(mContext).inflate(R.layout.custom_select_dialog_layout, null);
        tvTitle = view.findViewById(R.id.tv_title);
        btnLeft = view.findViewById(R.id.text_left);
        btnRight = view.findViewById(R.id.text_right);
        recyview = view.findViewById(R.id.xrecy);
        setContentView(view);

        setCanceledOnTouchOutside(false);
        setCancelable(false);

        tvTitle.setText(title);
        btnRight.setText(rightString);

        // Reports the current choice but does not dismiss the dialog, so the caller is responsible
        // for closing it.
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRightButton(currentType);
                }
            }
        });

        commonAdapter = new CommonRecyAdapter<SelectClassMode>(mContext,
                dataList, R.layout.item_select_class) {
            @Override
            public void onBindItem(RecyclerView.ViewHolder viewHolder, int position, SelectClassMode item) {
                TitleHodler hodler = (TitleHodler) viewHolder;
                // The check icon is VISIBLE for flag 1 and GONE otherwise; setting GONE explicitly
                // also resets rows the recycler reuses.
                if (item != null) {
                    hodler.mTvTitle.setText(item.getClassName());
                    if (item.getIsSelected() == 1) {
                        hodler.mIvSelect.setVisibility(View.VISIBLE);
                    } else {
                        hodler.mIvSelect.setVisibility(View.GONE);
                    }
                    hodler.mIvIcon.setBackgroundResource(item.getImg());
                }
            }

            @Override
            protected ComViewHolder setComViewHolder(View itemView, int viewType) {
                // The cast to TitleHodler in onBindItem relies on this method returning a
                // TitleHodler.
                return new TitleHodler(itemView);
            }
        };

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setReverseLayout(false);
        recyview.setLayoutManager(manager);
        recyview.setAdapter(commonAdapter);
        // Pull-to-refresh and load-more are turned off and no-more is set, so the list stays as
        // the fixed two rows.
        recyview.setEnabled(false);
        recyview.setPullRefreshEnabled(false);
        recyview.setLoadingMoreEnabled(false);
        recyview.setNoMore(true);

        commonAdapter.setOnItemClickListener(new ComViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Positions are treated as one-based: tapping position 2 sets currentType to 2,
                // marks dataList[1] selected and clears dataList[0].
                currentType = position;
                dataList.get(position - 1).setIsSelected(1);
                for (int i = 0; i < dataList.size(); i++) {
                    if (i != (position - 1)) {
                        dataList.get(i).setIsSelected(0);
                    }
                }
                // A full redraw is needed because both the newly selected row and the previously
                // selected row change.
                commonAdapter.notifyDataSetChanged();
            }
        });

        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Integer math: 1080 px gives 864 px, which is 80% of the screen width.
        params.width = displayMetrics.widthPixels * 8 / 10;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }

    public void setOnDialogListener(CustomSelectDialog.DialogListener listener) {
        this.listener = listener;
    }

    public interface DialogListener {
        void onRightButton(int type);
    }

    /**
     * Inner holder whose package-visible fields are filled by ButterKnife through the matching
     * _ViewBinding class.
     */
    class TitleHodler extends ComViewHolder {

        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.iv_icon)
        ImageView mIvIcon;
        @BindView(R.id.iv_select)
        ImageView mIvSelect;

        public TitleHodler(View itemView) {
            super(itemView);
            // Binding in the constructor makes the three views ready before onBindItem casts and
            // uses the holder.
            ButterKnife.bind(this, itemView);
        }
    }
}
