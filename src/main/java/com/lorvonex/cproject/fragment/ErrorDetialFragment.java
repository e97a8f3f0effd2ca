/*
 * Shows one wrongly answered question from the fragment arguments: a numbered HTML title, an
 * optional picture, choice rows parsed from a JSON string, the user's own earlier answer as
 * letters, and an answer-plus-explanation text whose visibility is toggled. initView binds the
 * views, registers with EventBus, then runs initData to fill mExam, dataList and numList before
 * initAdater builds the adapter over dataList. Row taps record a fresh choice in slot 0 of the
 * exam's selectPos2 array and reveal the explanation. The explanation button first passes through
 * PermissionUtil.isJeep, and onDestroy dismisses any dialog that is held.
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
import com.lorvonex.cproject.mode.ErrorExam;
import com.lorvonex.cproject.mode.OpenEvent;
import com.lorvonex.cproject.utils.ImageUtils;
import com.lorvonex.cproject.utils.JsonUtils;
import com.lorvonex.cproject.utils.PermissionUtil;
import com.lorvonex.cproject.view.CustomDialog;
import com.lorvonex.cproject.view.LoginDialog;
import com.lorvonex.cproject.view.MyImageGetter;
import com.lorvonex.cproject.view.TransformationUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ErrorDetialFragment extends BaseFragment {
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
     * Question read from the "exam" argument. getSelectPos gives the earlier answer as a JSON
     * string, while the selectPos2 array holds the choice made on this screen as a 1-based index
     * in slot 0.
     */
    private ErrorExam mExam;
    /**
     * The "position" argument: the question number in the title, compared with OpenEvent positions
     * plus one.
     */
    private int pos;
    private CommonRecyAdapter commonAdapter;
    // 数据集合（选择题标题）
    private List<String> dataList = new ArrayList<>();
    private List<Integer> numList = new ArrayList<>();
    private boolean isShow = false;
    /**
     * Both dialogs are passed to PermissionUtil.isJeep, then dismissed and cleared in onDestroy
     * when set.
     */
    private CustomDialog customDialog;
    private LoginDialog dialog;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.selection_error_detail_frament, null);
        // Binding has to happen before initData, which writes into the bound views.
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
        // Undoes the registration made in initView so that OpenEvent posts no longer reach this
        // view.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Main-thread delivery is needed because visibility changes. An event with position 0 gives
     * eventPos 1, which shows the explanation only where pos is 1 and hides it in every other
     * fragment.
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
     * Does nothing without arguments or an exam. For pos 5 the title reads "第5题：" plus the exam
     * title, rendered as HTML with embedded images handled by MyImageGetter.
     */
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mExam = bundle.getParcelable("exam");
            pos = bundle.getInt("position");

            if (mExam != null) {
                String title = mExam.getTitle();
                tvTitle.setText(Html.fromHtml(("第" + pos + "题：" + title), new MyImageGetter(getContext(), tvTitle), null));


                // The correct answer and the explanation are joined by three spaces into one HTML
                // string.
                String answer = "正确答案：" + mExam.getAnswer() + "   ";
                String desc = mExam.getDesc();
                tvJixie.setText(Html.fromHtml(answer + desc));

                String img = mExam.getImg();
                // mTitleImg is made visible and loaded only for a non-empty name, which ImageUtils
                // maps to a drawable resource id for Glide.
                if (!TextUtils.isEmpty(img)) {
                    mTitleImg.setVisibility(View.VISIBLE);
                    int imageDrawable = ImageUtils.getImageDrawable(img);
                    Glide.with(this).load(imageDrawable).asBitmap().into(new TransformationUtils(mTitleImg));
                }


                String selection = mExam.getSelection();
                Gson gson = new Gson();
                List<String> list = null;
                // The selection is a JSON array of strings, one per row; a parse error is logged
                // and leaves list null, so no rows appear.
                try {
                    list = gson.fromJson(selection, new TypeToken<ArrayList<String>>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Clearing first keeps a repeated initData call from duplicating the rows.
                dataList.clear();
                if (list != null) {
                    dataList.addAll(list);
                }

                // 处理自己的答案
                List<Integer> selectPos = gson.fromJson(mExam.getSelectPos(), new TypeToken<ArrayList<Integer>>() {
                }.getType());
                // Numbers 1 to 5 become the letters A to E, and any other number adds nothing.
                // With type 1 only the first number is used; otherwise every number is used in
                // order, so [1,3] gives "AC" for type 2 but "A" for type 1.
                if (selectPos != null) {
                    String abc = "";
                    if(mExam.getType()==1){
                        switch (selectPos.get(0)) {
                            case 1:
                                abc+="A";
                                break;
                            case 2:
                                abc+="B";
                                break;
                            case 3:
                                abc+="C";
                                break;
                            case 4:
                                abc+="D";
                                break;
                            case 5:
                                abc+="E";
                                break;
                            default:
                                break;
                        }
                    }else{
                        for (int i = 0; i < selectPos.size(); i++) {
                            switch (selectPos.get(i)) {
                                case 1:
                                    abc+="A";
                                    break;
                                case 2:
                                    abc+="B";
                                    break;
                                case 3:
                                    abc+="C";
                                    break;
                                case 4:
                                    abc+="D";
                                    break;
                                case 5:
                                    abc+="E";
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                    // An empty letter string, for example from [0] or [7], shows the not-answered
                    // message instead; both branches make the view visible.
                    if(!"".equals(abc)){
                        mTvErrotAnswer.setVisibility(View.VISIBLE);
                        mTvErrotAnswer.setText("您选择的错误答案："+abc);
                    }else{
                        mTvErrotAnswer.setVisibility(View.VISIBLE);
                        mTvErrotAnswer.setText("您未做此题");
                    }

                }


                // The selectPos string passes through JsonUtils.getData before parsing as
                // integers, and each initData call appends its result to numList.
                List<Integer> nums = gson.fromJson(JsonUtils.getData(mExam.getSelectPos()), new TypeToken<ArrayList<Integer>>() {
                }.getType());
                if (nums != null) {
                    numList.addAll(nums);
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
                    viewholder.mTvTitle.setText(Html.fromHtml(bean, new MyImageGetter(ErrorDetialFragment.this.getContext(), tvTitle), null));

                    // A row is checked when slot 0 of selectPos2 equals its 1-based index; for
                    // example, 3 checks the row at position 2.
                    if (mExam.getSelectPos2()[0] == position + 1) {
                        viewholder.mTvTitle.setChecked(true);
                    } else {
                        viewholder.mTvTitle.setChecked(false);
                    }
                    viewholder.mTvTitle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Once any slot is non-zero, further taps are ignored, so the first
                            // choice stays fixed.
                            Integer[] selectPos1 = mExam.getSelectPos2();
                            for (int j = 0; j < selectPos1.length; j++) {
                                if(selectPos1[j]!=0){
                                    return;
                                }
                            }
                            // A checked row resets slot 0 to 0; an unchecked row stores position +
                            // 1. The array is then written back to the exam.
                            if (viewholder.mTvTitle.isChecked()) {
                                Integer[] selectPos = mExam.getSelectPos2();
                                selectPos[0]=0;
                                mExam.setSelectPos2(selectPos);
                            } else {
                                Integer[] selectPos = mExam.getSelectPos2();
                                selectPos[0]=position+1;
                                mExam.setSelectPos2(selectPos);
                            }
                            // Rebinding all rows redraws the check marks, and a choice also
                            // reveals the explanation.
                            commonAdapter.notifyDataSetChanged();
                            tvJixie.setVisibility(View.VISIBLE);
                        }
                    });

                }
            }


            @Override
            protected ComViewHolder setComViewHolder(View view, int viewType) {
                // onBindItem casts every holder to TitleHodler, so every row must be created here.
                return new TitleHodler(view);
            }
        };
        LinearLayoutManager layoutManage = new LinearLayoutManager(getActivity());
        layoutManage.setReverseLayout(false);
        recyview.setLayoutManager(layoutManage);
        recyview.setAdapter(commonAdapter);
        // Pull-to-refresh is disabled; rows change only through initData.
        recyview.setPullRefreshEnabled(false);
    }

    @OnClick(R.id.btn_jiexi)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_jiexi:
                // When PermissionUtil.isJeep returns false, the method returns before the button
                // or the explanation changes.
                if (!PermissionUtil.isJeep(getActivity(), customDialog, 1,
                        dialog)) {
                    return;
                }
                mBtnJiexi.setChecked(!mBtnJiexi.isChecked());
                if (mBtnJiexi.isChecked()) {
                    tvJixie.setVisibility(View.VISIBLE);
                    // On an even question number, revealing the explanation also reruns initData,
                    // which reloads the question from the arguments.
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
     * Each dialog is dismissed and dropped only when set; the null checks cover dialogs never
     * created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (customDialog != null) {
            customDialog.dismiss();
            customDialog = null;
        }
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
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
