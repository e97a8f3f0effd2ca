/*
 * Shows the outcome of an exam and saves it. initView reads the total and wrong counts from the
 * intent extras, then turns the right count into a score by the level stored through SpUtils. It
 * appends a dated record to the exam list kept by SpUtils, then fills the message, grade title,
 * icon, colors and score text. The buttons lead back to MainActivity through AppManager, to a new
 * RandomSelectAct run, or to ErrorListAct; the last two pass the current level and close this
 * page.
 */
package com.lorvonex.cproject.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvonex.cproject.R;
import com.lorvonex.cproject.base.BaseActivity;
import com.lorvonex.cproject.constant.Constant;
import com.lorvonex.cproject.mode.ExamRecord;
import com.lorvonex.cproject.utils.AppManager;
import com.lorvonex.cproject.utils.SpUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

//考试成绩 结果页面
public class ResultActivity extends BaseActivity {
    private int totalNum;
    private int errorNum = 0;

    @BindView(R.id.iv_ok)
    ImageView ivOk;
    @BindView(R.id.tv_ok_tilte)
    TextView tvOkTilte;
    @BindView(R.id.tv_ok_msg)
    TextView tvOkMsg;
    @BindView(R.id.tv_fenshu)
    TextView tvFenshu;
    private double fenshu;
    private int score;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postsu_s);
        ButterKnife.bind(this);

        initView();

        AppManager.getAppManager().addActivity(this);
    }


    public void initView() {
        Bundle bundleExtra = getIntent().getExtras();
        // With no extras, the page keeps its layout defaults and no record is saved.
        if (bundleExtra != null) {
            // Bundle.getInt returns 0 for a missing key, so absent extras count as zero questions
            // and zero errors.
            totalNum = bundleExtra.getInt("totalNum");
            //获取错误的题目的数量
            errorNum = bundleExtra.getInt("errorNum");
            // Assumes errorNum does not exceed totalNum; for example, 20 questions with 3 wrong
            // give 17 right.
            int rightNum = totalNum - errorNum;
            String scoreLabel = "得分：";
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH时mm分");
            String recordText = sdf.format(new Date());
            // Level 5 counts 2.5 points a right answer, other levels 5. For example, 36 right give
            // 90 at level 5, and 18 right give 90 otherwise.
            if (SpUtils.getLevel(this)==5){
                // The double keeps its decimal here, so 39 right at level 5 prints as 97.5.
                recordText = recordText + scoreLabel + (rightNum * 2.5) + "分";
            }else {
                recordText = recordText + scoreLabel + (rightNum * 5) + "分";
            }
            //保存记录到sp中

            List<ExamRecord> examRecordList = SpUtils.getExamInfo(this);
            if (examRecordList == null) examRecordList = new ArrayList<>();
            int todayScore = 0;
            if (SpUtils.getLevel(this)==5){
                // The cast drops the half point, so 39 right at level 5 stores 97 while the record
                // text shows 97.5.
                todayScore = (int) (rightNum * 2.5);
            }else {
                todayScore = (rightNum * 5);
            }
            examRecordList.add(new ExamRecord(recordText, todayScore, SpUtils.getLevel(this)));
            SpUtils.saveExamInfo(examRecordList, this);


            //模拟考试返回页面
            tvOkMsg.setText("总共单选题" + totalNum + "道，做对" + rightNum + "道，错了" + errorNum + "道\n 错误的题自动添加到错题库,没做的题系统会自动屏蔽，请注意查看与复习");

            int i = rightNum / totalNum;

            if (SpUtils.getLevel(this)==5){
                // The displayed score counts right answers, as the saved score does.
                fenshu = rightNum * 2.5;
            }else {
                fenshu = rightNum * 5;
            }

            String titleStr;
            // The bands are 90 to 100 excellent, 70 up to 90 good, 60 up to 70 pass, and anything
            // else fails. For example, 13 right at level 5 gives 32.5 and fails, while 13 right at
            // another level gives 65 and passes.
            if (90 <= fenshu && fenshu <= 100) {
                titleStr = "考试通过优秀";
                ivOk.setImageDrawable(getResources().getDrawable(R.drawable.image_ok));
                tvOkTilte.setTextColor(getResources().getColor(R.color.title_bg));
            } else if (70 <= fenshu && fenshu < 90) {
                titleStr = "考试通过良好";
                ivOk.setImageDrawable(getResources().getDrawable(R.drawable.image_ok));
                tvOkTilte.setTextColor(getResources().getColor(R.color.title_bg));
            } else if (60 <= fenshu && fenshu < 70) {
                titleStr = "考试通过及格";
                ivOk.setImageDrawable(getResources().getDrawable(R.drawable.image_ok));
                tvOkTilte.setTextColor(getResources().getColor(R.color.title_bg));
            } else {
                titleStr = "考试未通过";
                ivOk.setImageDrawable(getResources().getDrawable(R.drawable.cuowu));
                // Only the failing band colours the score red; the passing bands leave its colour
                // as the layout set it.
                tvFenshu.setTextColor(getResources().getColor(R.color.red));
                tvOkTilte.setTextColor(getResources().getColor(R.color.red));
            }
            if (SpUtils.getLevel(this) == 5) {
                // Level 5 shows the double as is, so 36 right reads "90.0分". Other levels cast to
                // int, so 18 right reads "90分".
                tvFenshu.setText(String.valueOf(fenshu) + "分");
            } else {
                tvFenshu.setText(String.valueOf((int) fenshu) + "分");

            }
            tvOkTilte.setText(titleStr);

            // Resets the shared static Constant.mzts to 0 once the result has been recorded.
            Constant.mzts = 0;
        }
    }

    @OnClick({R.id.btn_sus_left,
            R.id.btn_sus_center,
            R.id.btn_sus_right
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sus_left:
                // Unlike the other two buttons, this one does not call finish.
                AppManager.getAppManager().getTopWith(MainActivity.class);
                break;
            case R.id.btn_sus_center:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                bundle.putInt("classType", SpUtils.getLevel(this));
                goToActivity(RandomSelectAct.class, bundle);
                finish();

                break;
            case R.id.btn_sus_right:
                Bundle b = new Bundle();
                b.putInt("classType",SpUtils.getLevel(this));
                goToActivity(ErrorListAct.class, b);
                finish();
                break;
        }
    }

}
