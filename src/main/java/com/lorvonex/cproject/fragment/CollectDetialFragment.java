/*
 * Shows one saved multiple-choice question from the fragment arguments: a numbered HTML title, an
 * optional picture, choice rows parsed from a JSON string, and an answer-plus-explanation text
 * whose visibility is switched on and off. initView binds the views, registers with EventBus, then
 * runs initData to fill mExam and dataList before initAdater builds the list adapter over
 * dataList. Tapping a row records its 1-based index in slot 0 of the exam's selectPos array and
 * reveals the explanation. The explanation button and OpenEvent posts also show or hide it, and
 * onDestroyView undoes the binding and the registration.
 */
package com.lorvonex.cproject.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvonex.cproject.R;
import com.lorvonex.cproject.adapter.ComViewHolder;
import com.lorvonex.cproject.adapter.CommonRecyAdapter;
import com.lorvonex.cproject.base.BaseFragment;
import com.lorvonex.cproject.mode.CollectExam;
import com.lorvonex.cproject.mode.OpenEvent;
import com.lorvonex.cproject.utils.ImageUtils;
import com.lorvonex.cproject.view.MyImageGetter;
import com.lorvonex.cproject.view.TransformationUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectDetialFragment extends BaseFragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyview)
    XRecyclerView recyview;
    Unbinder unbinder;
    @BindView(R.id.tv_jixie)
    TextView tvJixie;
    @BindView(R.id.btn_jiexi)
    CheckedTextView mBtnJiexi;
    @BindView(R.id.tv_error_answer)
    TextView mTvErrotAnswer;
    @BindView(R.id.title_img)
    ImageView mTitleImg;


    /**
     * Question read from the "exam" argument; its selectPos array holds the chosen row as a
     * 1-based index in slot 0, and 0 checks no row.
     */
    private CollectExam mExam;
    // 数据集合（选择题标题）
    private List<String> dataList = new ArrayList<>();
    private List<Integer> numList = new ArrayList<>();

    private boolean isShow = false;
    /**
     * The "position" argument: printed as the question number in the title and compared with
     * OpenEvent positions plus one.
     */
    private int pos;
    private CommonRecyAdapter commonAdapter;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.selection_collect_detail_frament, null);
        // Views must be bound before initData runs, because it writes straight into tvTitle,
        // tvJixie and mTitleImg.
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);

        initData();
        initAdater();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Pairs with the register call in initView, so a destroyed view stops receiving OpenEvent
        // posts.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Delivered on the main thread because it changes view visibility. Event positions are one
     * lower than pos: position 2 gives eventPos 3, so only the fragment with pos 3 shows its
     * explanation and every other one hides it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OpenEvent event) {
        int eventPos = event.getPosition() + 1;
        if (eventPos == pos) {
            tvJixie.setVisibility(View.VISIBLE);
        } else if (eventPos != pos) {
            tvJixie.setVisibility(View.GONE);
        }

    }

    /**
     * Does nothing when the arguments or the exam are missing. For pos 3 the title reads "第3题："
     * followed by the exam title, rendered as HTML, with MyImageGetter handling embedded images.
     */
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mExam = bundle.getParcelable("exam");
            pos = bundle.getInt("position");

            if (mExam != null) {
                String title = mExam.getTitle();
                tvTitle.setText(Html.fromHtml(("第" + pos + "题：" + title), new MyImageGetter(getContext(), tvTitle), null));


                // The correct answer and the explanation are joined with three spaces and rendered
                // as one HTML string.
                String answer = "正确答案：" + mExam.getAnswer() + "   ";
                String desc = mExam.getDesc();
                tvJixie.setText(Html.fromHtml(answer + desc));

                String img = mExam.getImg();
                // The picture is loaded only for a non-empty name: ImageUtils turns the name into
                // a drawable resource id, and Glide decodes it as a bitmap into mTitleImg through
                // TransformationUtils.
                if (!TextUtils.isEmpty(img)) {
                    int imageDrawable = ImageUtils.getImageDrawable(img);
                    Glide.with(this).load(imageDrawable).asBitmap().into(new TransformationUtils(mTitleImg));
                }


                String selection = mExam.getSelection();
                Gson gson = new Gson();
                List<String> list =null;
                // The selection is a JSON array of strings, one per choice, so ["x","y"] gives two
                // rows. A parse error is only logged and leaves list null.
                try {
                    list = gson.fromJson(selection, new TypeToken<ArrayList<String>>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Cleared before refilling so that a repeated initData call from the explanation
                // button does not duplicate rows; after a failed parse the list stays empty.
                dataList.clear();
                if (list != null) {
                    dataList.addAll(list);
                }
            }
        }
    }


    public void initAdater() {
        commonAdapter = new CommonRecyAdapter<String>(getActivity(), dataList, R.layout.item_title_img) {
            @Override
            public void onBindItem(RecyclerView.ViewHolder hld, final int position, String bean) {
                final TitleHodler viewholder = (TitleHodler) hld;
                if (bean != null) {

                    // A row is checked when slot 0 holds its 1-based index; for example, slot 0 =
                    // 2 checks the row at position 1.
                    if (mExam.getSelectPos()[0] == position + 1) {
                        viewholder.mTvTitle.setChecked(true);
                    } else {
                        viewholder.mTvTitle.setChecked(false);
                    }
                    viewholder.mTvTitle.setText(Html.fromHtml(bean, new MyImageGetter(CollectDetialFragment.this.getContext(), tvTitle), null));
                    viewholder.mTvTitle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Any non-zero slot means an answer is already recorded, so the tap is
                            // ignored and the choice stays fixed.
                            Integer[] selectPos1 = mExam.getSelectPos();
                            for (int j = 0; j < selectPos1.length; j++) {
                                if(selectPos1[j]!=0){
                                    return;
                                }
                            }
                            // Otherwise a checked row clears slot 0 and an unchecked row stores
                            // position + 1, and the array is written back to the exam.
                            if (viewholder.mTvTitle.isChecked()) {
                                Integer[] selectPos = mExam.getSelectPos();
                                selectPos[0]=0;
                                mExam.setSelectPos(selectPos);
                            } else {
                                Integer[] selectPos = mExam.getSelectPos();
                                selectPos[0]=position+1;
                                mExam.setSelectPos(selectPos);
                            }
                            // Rebinding every row moves the check mark to the new choice;
                            // answering also reveals the explanation.
                            commonAdapter.notifyDataSetChanged();
                            tvJixie.setVisibility(View.VISIBLE);
                        }
                    });

                }
            }


            @Override
            protected ComViewHolder setComViewHolder(View view, int viewType) {
                // Every row gets a TitleHodler, which onBindItem depends on when it casts the
                // holder.
                return new TitleHodler(view);
            }
        };

        LinearLayoutManager layoutManage = new LinearLayoutManager(getActivity());
        layoutManage.setReverseLayout(false);
        recyview.setLayoutManager(layoutManage);
        recyview.setAdapter(commonAdapter);
        // Pull-to-refresh is turned off; the rows change only through initData.
        recyview.setPullRefreshEnabled(false);
    }

    @OnClick(R.id.btn_jiexi)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_jiexi:
                // The checked state is flipped by hand, and the explanation's visibility follows
                // it.
                mBtnJiexi.setChecked(!mBtnJiexi.isChecked());
                if (mBtnJiexi.isChecked()) {
                    tvJixie.setVisibility(View.VISIBLE);
                    // On an even question number, showing the explanation also reruns initData,
                    // which reloads the title, picture and choices from the arguments.
                    if (pos % 2 == 0) {
                        initData();
                    }

                } else {
                    tvJixie.setVisibility(View.GONE);
                }
                break;
        }
    }


    /**
     * Holder for one choice row; ButterKnife binds mTvTitle from the row view.
     */
    class TitleHodler extends ComViewHolder {
        @BindView(R.id.tv_title)
        CheckedTextView mTvTitle;

        public TitleHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
