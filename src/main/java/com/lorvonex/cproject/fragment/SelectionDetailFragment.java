/*
 * Shows one multiple-choice exam question: its title, explanation, practice count and accuracy,
 * note, optional image, and a list of answer options. initView binds the views and registers with
 * EventBus, then reads the Exam from the arguments into dataList before the option adapter is
 * built over that list. Tapping an option records the 1-based choice in the exam's selectPos,
 * grades it in setJudgement (updating counts and the row icons), and posts an Event and a NextMode
 * on EventBus. Subscribed handlers react to font-size and night-mode settings, to display-mode
 * changes, and to edited notes, which are written back through OneLevelExamDao. onDestroyView
 * reverses the binding and the registration.
 */
package com.lorvonex.cproject.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.lorvonex.cproject.R;
import com.lorvonex.cproject.activity.ComputerActivity;
import com.lorvonex.cproject.activity.EditActivity;
import com.lorvonex.cproject.adapter.ComViewHolder;
import com.lorvonex.cproject.adapter.CommonRecyAdapter;
import com.lorvonex.cproject.base.AppApplication;
import com.lorvonex.cproject.base.BaseFragment;
import com.lorvonex.cproject.constant.Constant;
import com.lorvonex.cproject.greendao.OneLevelExamDao;
import com.lorvonex.cproject.mode.Event;
import com.lorvonex.cproject.mode.Exam;
import com.lorvonex.cproject.mode.NextMode;
import com.lorvonex.cproject.mode.NoteInfo;
import com.lorvonex.cproject.mode.OneLevelExam;
import com.lorvonex.cproject.mode.SelectMode;
import com.lorvonex.cproject.mode.SelectionInfo;
import com.lorvonex.cproject.mode.SettingInfo;
import com.lorvonex.cproject.utils.ImageUtils;
import com.lorvonex.cproject.utils.SpUtils;
import com.lorvonex.cproject.utils.Utils;
import com.lorvonex.cproject.view.CustomDialog;
import com.lorvonex.cproject.view.MyImageGetter;
import com.lorvonex.cproject.view.TransformationUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectionDetailFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_jixie)
    TextView tvJixie;
    @BindView(R.id.title_img)
    ImageView mTitleImg;
    @BindView(R.id.tv_pratcise)
    TextView tvPratcise;
    @BindView(R.id.tv_correct)
    TextView tvCorrect;
    @BindView(R.id.tv_note)
    TextView mTvNote;
    @BindView(R.id.ll_parent)
    LinearLayout mLlParent;
    @BindView(R.id.recyview)
    XRecyclerView recyview;
    @BindView(R.id.tv_tag1)
    TextView tvTag1;
    @BindView(R.id.tv_tag2)
    TextView tvTag2;
    @BindView(R.id.tv_tag3)
    TextView tvTag3;
    @BindView(R.id.tv_tag12)
    TextView tvTag12;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.rl_tishi)
    RelativeLayout rlTishi;
    @BindView(R.id.tv_click)
    TextView tvClick;
    @BindView(R.id.rl_mode)
    RelativeLayout rlMode;
    /**
     * Option rows backing commonAdapter; initData refills it in place, so the adapter keeps the
     * same list object, and setJudgement sets the grading status on these elements.
     */
    private List<SelectionInfo> dataList = new ArrayList<>();
    private CommonRecyAdapter commonAdapter;

    /**
     * Value of the "position" argument; NoteInfo events are matched against it, it is sent to
     * EditActivity as "pos", and Event carries pos - 1.
     */
    private int pos;
    /**
     * Question being shown; the adapter reads its answer and selectPos, and the tap handler and
     * setJudgement change its selectPos and counters.
     */
    private Exam mExam;

    /**
     * Fetched at the end of initView and used only when a NoteInfo event arrives.
     */
    private OneLevelExamDao oneLevelExamDao;
    private CustomDialog customDialog;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.selection_detail_frament, null);
        // Binding must precede init because init and the methods after it write to the bound
        // views.
        unbinder = ButterKnife.bind(this, view);
        // Registration here is paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        // init runs while dataList is still empty, so the adapter loops in setFontSize and
        // setBackgroupd do nothing and never touch commonAdapter, which is still null here;
        // initData must come before initAdater so the adapter starts with the options.
        init();
        initData();
        initAdater();
        // The mode area starts hidden; a SelectMode event, a graded row in onBindItem, or a wrong
        // answer in setJudgement shows it.
        rlMode.setVisibility(View.GONE);
        oneLevelExamDao = AppApplication.getDaoSession().getOneLevelExamDao();
        return view;
    }


    /**
     * Applies stored preferences: VIP users never see the desktop tip, others see it only while
     * the computer-alert flag is on, and the stored font size and night mode are applied last.
     */
    public void init() {
        if (SpUtils.getVip(getActivity())) {
            tvClick.setVisibility(View.GONE);
            rlTishi.setVisibility(View.GONE);
        } else {
            if (SpUtils.getComputerAlert(getActivity())) {
                tvClick.setVisibility(View.VISIBLE);
                rlTishi.setVisibility(View.VISIBLE);
            } else {
                tvClick.setVisibility(View.GONE);
                rlTishi.setVisibility(View.GONE);

            }
        }

        // The tip text gives the score split by level: level 12 gets 20 points for choice
        // questions and 80 for operation questions; any other level gets 40 and 60.
        if (SpUtils.getLevel(getActivity()) == 12) {
            tvClick.setText("选择题分值为20分，操作题分值为80分\n" +
                    "手机暂不支持操作题解答\n" +
                    "如需模拟实战操作题\n" +
                    "点击了解电脑版题库");
        } else {
            tvClick.setText("选择题分值为40分，操作题分值为60分\n" +
                    "手机暂不支持操作题解答\n" +
                    "如需模拟实战操作题\n" +
                    "点击了解电脑版题库");
        }


        //设置字体大小
        int fontSize = SpUtils.getFontSize(getActivity());
        setFontSize(fontSize);
        boolean nightMode = SpUtils.getNightMode(getActivity());
        setBackgroupd(nightMode);
    }

    /**
     * Colours the header views for night or day mode; option rows are not coloured here because
     * onBindItem reads SpUtils.getNightMode on every bind.
     */
    public void setBackgroupd(boolean isopen) {
        if (isopen) {
            mLlParent.setBackgroundColor(getResources().getColor(R.color.night_mode_bg));
            tvTitle.setTextColor(getResources().getColor(R.color.night_mode));
            tvJixie.setTextColor(getResources().getColor(R.color.night_mode));
            tvPratcise.setTextColor(getResources().getColor(R.color.night_mode));
            tvCorrect.setTextColor(getResources().getColor(R.color.night_mode));
            mTvNote.setTextColor(getResources().getColor(R.color.night_mode));
            tvTag1.setTextColor(getResources().getColor(R.color.night_mode));
            tvTag2.setTextColor(getResources().getColor(R.color.night_mode));
            tvTag3.setTextColor(getResources().getColor(R.color.night_mode));
            tvTag12.setTextColor(getResources().getColor(R.color.night_mode));
        } else {
            mLlParent.setBackgroundColor(getResources().getColor(R.color.white));
            tvTitle.setTextColor(getResources().getColor(R.color.text__title_color));
            tvJixie.setTextColor(getResources().getColor(R.color.text_noraml_color));
            tvPratcise.setTextColor(getResources().getColor(R.color.text_noraml_color));
            tvCorrect.setTextColor(getResources().getColor(R.color.text_noraml_color));
            mTvNote.setTextColor(getResources().getColor(R.color.text_noraml_color));
            tvTag1.setTextColor(getResources().getColor(R.color.text_noraml_color));
            tvTag2.setTextColor(getResources().getColor(R.color.text_noraml_color));
            tvTag3.setTextColor(getResources().getColor(R.color.text_noraml_color));
            tvTag12.setTextColor(getResources().getColor(R.color.text_noraml_color));
        }
        // Flips settingFontSize on each option and rebinds the list once per option, which makes
        // the rows read the new preferences; with an empty list nothing is rebound.
        for (SelectionInfo selectionInfo : dataList) {
            selectionInfo.setSettingFontSize(!selectionInfo.isSettingFontSize());
            commonAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A size change wins: when a SettingInfo marks both size and background, only the size is
     * applied.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SettingInfo info) {
        if (info.isSettingSize()) {
            setFontSize(info.getSize());
        } else if (info.isSettingBackgroud()) {
            setBackgroupd(info.isOPen());

        }
    }

    /**
     * Maps level 1, 2 or 3 to 13, 14 or 15 sp for the title and 12, 13 or 14 sp for the other
     * text; any other value leaves the sizes as they are, whereas onBindItem treats any value
     * other than 1 or 2 as 14 sp.
     */
    public void setFontSize(int fontSize) {
        switch (fontSize) {
            case 1:
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
                tvJixie.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
                tvPratcise.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
                tvCorrect.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
                mTvNote.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
                tvNotice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
                tvTag1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
                tvTag2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
                tvTag3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
                tvTag12.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
                break;
            case 2:
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                tvJixie.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
                tvPratcise.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
                tvCorrect.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
                mTvNote.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
                tvNotice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
                tvTag1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
                tvTag2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
                tvTag3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
                tvTag12.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
                break;
            case 3:
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
                tvJixie.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                tvPratcise.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                tvCorrect.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                mTvNote.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                tvNotice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                tvTag1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                tvTag2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                tvTag3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                tvTag12.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                break;
        }
        for (SelectionInfo selectionInfo : dataList) {
            selectionInfo.setSettingFontSize(!selectionInfo.isSettingFontSize());
            commonAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Position 0 hides the mode area and any other position shows it; the rows are rebound either
     * way so their icons follow the new option modes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectMode mode) {
        int position = mode.getPosition();
        commonAdapter.notifyDataSetChanged();
        if (position == 0) {
            rlMode.setVisibility(View.GONE);
        } else {
            rlMode.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Treats each image source in the HTML as a numeric drawable resource id, so a non-numeric
     * source makes Integer.parseInt throw; bounds are set to the intrinsic size so the image
     * renders at its natural size.
     */
    final Html.ImageGetter imageGetter = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String source) {
            int id = Integer.parseInt(source);
            //根据id从资源文件中获取图片对象
            Drawable d = getResources().getDrawable(id);
            d.setBounds(0, 0, d.getIntrinsicWidth(),
                    d.getIntrinsicHeight());
            return d;
        }
    };

    /**
     * Without arguments, or without an "exam" entry, the views keep their layout text and dataList
     * is left unchanged.
     */
    public void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mExam = (Exam) arguments.getSerializable("exam");
            pos = arguments.getInt("position");
            if (mExam != null) {

                // Ten non-breaking spaces indent the first line, since plain spaces would be
                // collapsed by Html.fromHtml; MyImageGetter resolves images embedded in the title.
                tvTitle.setText(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" + mExam.getTitle(), new MyImageGetter(getContext(), tvTitle), null));
                tvJixie.setText(Html.fromHtml("      " + mExam.getDesc()));
                int practice_times = mExam.getPractice_times();
                tvPratcise.setText("我已经做过" + practice_times + "次");
                // With no practice yet, 0% is shown directly rather than computing a ratio.
                if (practice_times == 0) {
                    tvCorrect.setText("正确率是0%");
                } else {
                    int correct_count = mExam.getCorrect_count();
                    // Rounded percentage, e.g. 2 correct out of 3 gives 66.67, which rounds to
                    // 67%.
                    int percent = (int) Math.round((double) correct_count / practice_times * 100.0);
                    tvCorrect.setText("正确率是" + percent + "%");
                }

                String note = mExam.getNote();
                if (TextUtils.isEmpty(note)) {
                    mTvNote.setVisibility(View.GONE);
                    tvNotice.setText("暂无笔记，点击添加笔记");
                } else {
                    mTvNote.setVisibility(View.VISIBLE);
                    mTvNote.setText(note);
                    tvNotice.setText("编辑笔记");
                }

                String img = mExam.getImg();
                // The image view is made visible only when there is an image path; otherwise it
                // keeps its layout visibility.
                if (!TextUtils.isEmpty(img)) {
                    mTitleImg.setVisibility(View.VISIBLE);
                    Glide.with(this)
                            .load(ImageUtils.getImageDrawable(img))
                            .asBitmap()
                            .into(new TransformationUtils(mTitleImg));
                }


                List<SelectionInfo> selectionInfos = mExam.getSelectionInfos();
                // Cleared first so that calling initData again does not duplicate options; a null
                // or empty option list leaves dataList empty.
                dataList.clear();
                if (selectionInfos != null && selectionInfos.size() != 0) {
                    dataList.addAll(selectionInfos);
                }

            }
        }
    }

    //接收笔记信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NoteInfo info) {
        // Only the fragment whose pos matches the event reacts. The row is rebuilt from mExam's
        // fields with the new note and updated by id, but mExam itself keeps its old note; the
        // visible text lives in mTvNote.
        if (info.getPos() == pos) {
            String note = info.getNote();
            if (TextUtils.isEmpty(note)) {
                mTvNote.setVisibility(View.GONE);
                tvNotice.setText("暂无笔记，点击添加笔记");
                OneLevelExam oneLevelExam = new OneLevelExam(mExam.getId(), mExam.getTitle(), mExam.getSelection(), mExam.getDesc(), mExam.getAnswer(), mExam.getPractice_times()
                        , mExam.getError_count(), mExam.getCorrect_count(), mExam.getImg(), note, mExam.getLevel());
                oneLevelExamDao.update(oneLevelExam);
            } else {
                mTvNote.setVisibility(View.VISIBLE);
                mTvNote.setText(note);
                OneLevelExam oneLevelExam = new OneLevelExam(mExam.getId(), mExam.getTitle(), mExam.getSelection(), mExam.getDesc(), mExam.getAnswer(),
                        mExam.getPractice_times(), mExam.getError_count(), mExam.getCorrect_count(), mExam.getImg(), note, mExam.getLevel());
                oneLevelExamDao.update(oneLevelExam);
                tvNotice.setText("编辑笔记");
            }
        }
    }

    /**
     * The note editor receives pos and, if mTvNote has text, that text as "note"; tv_click opens
     * ComputerActivity.
     */
    @OnClick({R.id.tv_notice, R.id.tv_click})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_notice:
                Bundle bundle = new Bundle();
                String note = mTvNote.getText().toString();
                bundle.putInt("pos", pos);
                if (!TextUtils.isEmpty(note)) {
                    bundle.putString("note", note);
                }
                goToActivity(EditActivity.class, bundle);
                break;
            case R.id.tv_click:
                goToActivity(ComputerActivity.class);
                break;
        }
    }


    /**
     * Builds the option list adapter over dataList; each row is a TitleHodler whose
     * CheckedTextView shows the option text and a left icon or check state.
     */
    public void initAdater() {
        commonAdapter = new CommonRecyAdapter<SelectionInfo>(getActivity(), dataList, R.layout.item_title_img) {
            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, SelectionInfo selectionInfo) {
                TitleHodler titleHodler = (TitleHodler) holder;
                // Row text size is converted from sp to px and set in px: 12 sp for level 1, 13
                // for level 2, and 14 for any other value.
                int fontSize = SpUtils.getFontSize(getActivity());
                if (fontSize == 1) {
                    titleHodler.mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(getActivity(), 12));
                } else if (fontSize == 2) {

                    titleHodler.mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(getActivity(), 13));
                } else {
                    titleHodler.mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(getActivity(), 14));
                }

                if (SpUtils.getNightMode(getActivity())) {
                    titleHodler.mTvTitle.setTextColor(getResources().getColor(R.color.night_mode));
                } else {
                    titleHodler.mTvTitle.setTextColor(getResources().getColor(R.color.text__title_color));
                }

                if (selectionInfo != null) {
                    // Embedded images are resolved against tvTitle, the question title view, not
                    // the row's own view.
                    titleHodler.mTvTitle.setText(Html.fromHtml(selectionInfo.getSelection(), new MyImageGetter(getContext(), tvTitle), null));
                }

                // Mode 1 draws the graded icon from imgStatus: 1 is the correct icon, 0 the
                // unselected icon, and any other value the wrong icon; correct and wrong both
                // reveal the mode area.
                if (selectionInfo.getMode() == 1) {
                    int imgStatus = selectionInfo.getImgStatus();
                    if (imgStatus == 1) {
                        Drawable img = getResources().getDrawable(R.drawable.zhengque);
                        rlMode.setVisibility(View.VISIBLE);
                        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                        titleHodler.mTvTitle.setCompoundDrawables(img, null, null, null);
                    } else if (imgStatus == 0) {
                        Drawable img = getResources().getDrawable(R.drawable.button_mxuanding);
                        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                        titleHodler.mTvTitle.setCompoundDrawables(img, null, null, null);
                    } else {
                        Drawable img = getResources().getDrawable(R.drawable.cuowu);
                        rlMode.setVisibility(View.VISIBLE);
                        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                        titleHodler.mTvTitle.setCompoundDrawables(img, null, null, null);
                    }
                } else if (selectionInfo.getMode() == 2) {
                    rlMode.setVisibility(View.VISIBLE);
                    String answerStr = mExam.getAnswer();
                    int answerNum;
                    switch (answerStr) {
                        case "A":
                            answerNum = 1;
                            break;
                        case "B":
                            answerNum = 2;
                            break;
                        case "C":
                            answerNum = 3;
                            break;
                        case "D":
                            answerNum = 4;
                            break;
                        default:
                            answerNum = 0;
                            break;
                    }
                    if (position + 1 == answerNum) {
                        Drawable img = getResources().getDrawable(R.drawable.zhengque);
                        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                        titleHodler.mTvTitle.setCompoundDrawables(img, null, null, null);
                    } else {
                        Drawable img = getResources().getDrawable(R.drawable.button_mxuanding);
                        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                        titleHodler.mTvTitle.setCompoundDrawables(img, null, null, null);
                    }
                } else {
                    // In any other mode the row is checked when selectPos[0] equals its 1-based
                    // index; 0 means nothing is selected.
                    int first = mExam.getSelectPos()[0];
                    if (first == position + 1) {
                        titleHodler.mTvTitle.setChecked(true);
                    } else {
                        titleHodler.mTvTitle.setChecked(false);
                    }
                }


                //选择
                titleHodler.mTvTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rows in mode 2 ignore taps.
                        if (dataList.get(position).getMode() == 2) {
                            //如果是解析模式则不能点击选定
                            return;
                        }

                        // If any option already has a nonzero imgStatus, the question has been
                        // graded and the tap is ignored, so each question is graded once.
                        Iterator<SelectionInfo> iterator = dataList.iterator();
                        while (iterator.hasNext()) {
                            SelectionInfo next = iterator.next();
                            int imgStatus = next.getImgStatus();
                            if (imgStatus != 0) {
                                return;
                            }
                        }
                        Event event = new Event();
                        event.setPosition(pos - 1);
                        boolean checked = titleHodler.mTvTitle.isChecked();
                        // Tapping a checked row clears the choice to 0, otherwise it stores the
                        // row's 1-based index; both paths then grade the tapped row.
                        if (checked) {
                            Integer[] selectPos = mExam.getSelectPos();
                            selectPos[0] = 0;
                            mExam.setSelectPos(selectPos);
                            event.setSelectPos(selectPos);
                        } else {
                            Integer[] selectPos = mExam.getSelectPos();
                            selectPos[0] = position + 1;
                            mExam.setSelectPos(selectPos);
                            event.setSelectPos(selectPos);
                        }
                        // Grading comes before the post and the rebind so that listeners and the
                        // redrawn rows see the updated statuses and counts.
                        setJudgement(position + 1);
                        postEvent(event);
                        commonAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            protected ComViewHolder setComViewHolder(View view, int viewType) {
                return new TitleHodler(view);
            }
        };

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setReverseLayout(false);
        recyview.setLayoutManager(manager);
        recyview.setAdapter(commonAdapter);
        recyview.setPullRefreshEnabled(false);
    }

    /**
     * Announces the grading result; isnext comes from the stored preference only when the answer
     * is correct.
     */
    public void postRight(boolean isnext, boolean isCorrect) {
        EventBus.getDefault().post(new NextMode(isnext, isCorrect));
    }

    /**
     * Row holder for one option; its field is filled by the generated binding class when
     * ButterKnife.bind runs in the constructor.
     */
    class TitleHodler extends ComViewHolder {
        @BindView(R.id.tv_title)
        CheckedTextView mTvTitle;

        public TitleHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Grades the 1-based tapped index against the answer letter (A=1 through D=4, anything else
     * 0). Every index from 1 to 4 adds one to Constant.mzts. Counts change only in mExam; nothing
     * here writes them to oneLevelExamDao.
     */
    public void setJudgement(int position) {
        int judgement;
        String answerStr = mExam.getAnswer();
        switch (answerStr) {
            case "A":
                judgement = 1;
                break;
            case "B":
                judgement = 2;
                break;
            case "C":
                judgement = 3;
                break;
            case "D":
                judgement = 4;
                break;
            default:
                judgement = 0;
                break;
        }
        if (position == 1 || position == 2 || position == 3 || position == 4) {
            Constant.mzts++;
        }

        // Correct answer: the tapped row becomes status 1, the correct and practice counts go up
        // by one, and NextMode carries isnext from SpUtils.getIsJeep.
        if (position == judgement) {
            dataList.get(position - 1).setImgStatus(1);
            int correct_count = mExam.getCorrect_count();
            mExam.setCorrect_count(correct_count + 1);
            int practice_times = mExam.getPractice_times();
            mExam.setPractice_times(practice_times + 1);
            boolean isJeep = SpUtils.getIsJeep(getActivity());
            if (isJeep) {
                postRight(true, true);
            } else {
                postRight(false, true);
            }
        } else {
            // Wrong answer: e.g. answer "B" and tapped index 3 mark row 3 with status 2 and row 2
            // with status 1; the error and practice counts go up, and the mode area is shown
            // unless the tapped row is in mode 3.
            dataList.get(position - 1).setImgStatus(2);
            dataList.get(judgement - 1).setImgStatus(1);
            int error_count = mExam.getError_count();
            mExam.setError_count(error_count + 1);
            int practice_times = mExam.getPractice_times();
            mExam.setPractice_times(practice_times + 1);
            if (dataList.get(position - 1).getMode() != 3) {
                rlMode.setVisibility(View.VISIBLE);
            }
            postRight(false, false);
        }
        // Practice times were just incremented, so the divisor is at least 1; e.g. 3 correct out
        // of 5 gives 60%.
        int pract = mExam.getPractice_times();
        tvPratcise.setText("我已经做过" + pract + "次");
        int correct_count = mExam.getCorrect_count();
        int percent = (int) Math.round((double) correct_count / pract * 100.0);
        tvCorrect.setText("正确率是" + percent + "%");
    }

    public void postEvent(Event event) {
        EventBus.getDefault().post(event);
    }

    /**
     * Unbinds the views and stops event delivery, so handlers that write to views are not called
     * after the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The dialog is dismissed and released only if one was set.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (customDialog != null) {
            customDialog.dismiss();
            customDialog = null;
        }
    }
}
