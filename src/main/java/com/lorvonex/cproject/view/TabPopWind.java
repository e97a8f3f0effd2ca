/*
 * A full-screen popup that shows an answer sheet: one numbered cell per Exam in a five-column
 * grid, coloured by whether the question was answered and whether the answer is right. The list
 * passed to the constructor becomes the adapter's data. Tapping a cell reports an index to the
 * CallBack and closes the popup, while tapping the root view closes it without a report.
 * setCallBack must be called before any cell is tapped, because the click handler calls the
 * callback without a null check.
 */
package com.lorvonex.cproject.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.CheckedTextView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvonex.cproject.R;
import com.lorvonex.cproject.adapter.ComViewHolder;
import com.lorvonex.cproject.adapter.CommonRecyAdapter;
import com.lorvonex.cproject.mode.Exam;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class TabPopWind extends PopupWindow {


    private View conentView;
    private Context mContext;
    private XRecyclerView xRecyclerView;
    private CommonRecyAdapter commonAdapter;
    /**
     * Passed to the adapter as given; the grid draws one cell for each entry.
     */
    private List<Exam> dataList;
    private CallBack mCallBack;

    public TabPopWind(final Activity context, List<Exam> dataList) {

        this.mContext = context;
        this.dataList = dataList;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.andswer_fragment, null);
        setContentView(conentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        setBackgroundDrawable(new ColorDrawable(0xB0000000));
        initView(conentView);
        AnimationUtils.loadAnimation(context,
                R.anim.quick_option_close);

        // Taps on the root view outside the grid cells dismiss the popup.
        conentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TabPopWind.this.dismiss();
            }
        });
    }

    public void setCallBack(TabPopWind.CallBack callBack) {
        mCallBack = callBack;
    }

    public void initView(View conentView) {
        xRecyclerView = conentView.findViewById(R.id.recyview);
        initAdatper();
    }

    /**
     * 初始化适配器
     */
    public void initAdatper() {
        commonAdapter = new CommonRecyAdapter<Exam>(mContext, dataList, R.layout.item_title_backgroud) {
            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, final int pos,final Exam data) {
                FuncationHodler hodler = (FuncationHodler) holder;
                if (data==null) return;
                    // Cells are numbered from 1, so the Exam at pos 0 shows "1".
                    hodler.mTvFunname.setText( (pos+1) +"");
                // A nonzero selectPos()[0] counts as answered, and the cell is checked. Its text
                // is white when the choice matches the answer letter's number and red otherwise.
                // For example, answer "C" maps to 3, so a choice of 3 shows white and a choice of
                // 2 shows red.
                if (data.getSelectPos()[0]!=0){
                    hodler.mTvFunname.setChecked(true);
                    hodler.mTvFunname.setTextColor(mContext.getResources().getColor(R.color.white));
                    // An answer other than A to D leaves answerPos at 0, which a nonzero choice never
                    // equals, so it shows red.
                    int answerPos=0;
                    switch (data.getAnswer()){
                        case "A":
                            answerPos=1;
                            break;
                        case "B":
                            answerPos=2;
                            break;
                        case "C":
                            answerPos=3;
                            break;
                        case "D":
                            answerPos=4;
                            break;
                    }
                    if (data.getSelectPos()[0]==answerPos){
                        hodler.mTvFunname.setTextColor(mContext.getResources().getColor(R.color.white));
                    }else{
                        hodler.mTvFunname.setTextColor(mContext.getResources().getColor(R.color.red));
                    }
                }else{
                    // Unanswered cells are unchecked and have blue text. Both branches set the
                    // checked state and the colour, so a recycled holder never keeps the previous
                    // item's look.
                    hodler.mTvFunname.setChecked(false);
                    hodler.mTvFunname.setTextColor(mContext.getResources().getColor(R.color.custom_blue));
                }

            }

            @Override
            protected ComViewHolder setComViewHolder(View view, int viewType) {
                return new FuncationHodler(view);
            }
        };
        // Five cells per row. Pull-to-refresh is turned off, so the list only scrolls.
        GridLayoutManager manager = new GridLayoutManager(mContext, 5);
        manager.setReverseLayout(false);
        xRecyclerView.setLayoutManager(manager);
        xRecyclerView.setAdapter(commonAdapter);
        xRecyclerView.setPullRefreshEnabled(false);
        commonAdapter.setOnItemClickListener(new ComViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View itemView) {
                // The adapter's position is reduced by one before it is passed on. For example, a
                // click reported at position 3 calls getPos(2).
                mCallBack.getPos(position-1);
                TabPopWind.this.dismiss();
            }
        });
    }


    /**
     * Holds the CheckedTextView of each cell; ButterKnife.bind fills mTvFunname from the layout's
     * tv_title view.
     */
    class FuncationHodler extends ComViewHolder {
        @BindView(R.id.tv_title)
        CheckedTextView mTvFunname;

        public FuncationHodler(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }


    public interface CallBack {
        void getPos(int pos);
    }
}
