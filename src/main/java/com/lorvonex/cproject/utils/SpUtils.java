/*
 * Stores app settings and account data in Android SharedPreferences through static save/get pairs.
 * In each pair the save method and the get method use the same file and the same key, so a getter
 * reads back what its saver wrote. Most values live in the "userdata" file. The login JSON lives
 * in "user", and one position list lives in "userdatao". Getters return a fixed default when a key
 * is absent, and the list getters use Gson to rebuild typed lists from stored JSON. getVip and
 * getVideoVip combine the stored user JSON, the level saved by setLevelt, and the PayInfo parsed
 * from the user's isPay string.
 */
package com.lorvonex.cproject.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvonex.cproject.constant.URL;
import com.lorvonex.cproject.mode.ExamRecord;
import com.lorvonex.cproject.mode.PayInfo;
import com.lorvonex.cproject.mode.User;

import java.util.ArrayList;
import java.util.List;

/**
 * SharedPreferences工具类
 */

public class SpUtils {

    /**
     * 保存登录账户信息
     *
     * @param sp
     * @param context
     */
    public static void saveUserInfo(String sp, Context context) {
        // The login record is kept as one raw string in its own "user" file, apart from
        // "userdata", so it can be written without touching the other settings.
        SharedPreferences.Editor editor = context.getSharedPreferences("user", Context.MODE_PRIVATE).edit();
        editor.putString("user", sp);
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        // A getUserInfo call made straight after this therefore already sees the new string.
        editor.apply();
    }

    /**
     * 获取登录账户信息
     *
     * @param context
     */
    public static User getUserInfo(Context context) {
        // Reads the same "user" file and key that saveUserInfo writes.
        SharedPreferences preferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        // If nothing has been saved, null is passed on to JsonUtils.getJson, so the result depends
        // on how that helper treats a null string. getVip and getVideoVip treat a null User as
        // "not VIP".
        return JsonUtils.getJson(preferences.getString("user", null), User.class);
    }

    /**
     * 保存科目名称
     *
     * @param officeSp
     * @param context
     */
    public static void saveOfficeName(String officeSp, Context context) {
        // Shares the "userdata" file with most other settings here. Only the key "OfficeName"
        // separates this value from the rest.
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
        editor.putString("OfficeName", officeSp);
        editor.apply();
    }

    /**
     * 获取科目名称
     *
     * @param context
     * @return
     */
    public static String getOfficialName(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Returns the built-in title string when saveOfficeName has never been called. An empty
        // string that was saved is returned as is, not replaced by the default.
        return preferences.getString("OfficeName", "大学生易考宝典");

    }


    /**
     * VIP信息
     *
     * @param isPay
     * @return
     */
    public static PayInfo getVipInfo(String isPay) {
        // Needs no Context, because the PayInfo comes only from the JSON in isPay. The vip checks
        // pass the stored user's isPay string here.
        return JsonUtils.getJson(isPay, PayInfo.class);
    }

    /**
     * 获取VIP状态
     *
     * @param context
     * @return
     */
    public static boolean getVip(Context context) {
        // Loads the User from the stored login JSON on each call, so a later saveUserInfo call
        // changes the result without any caching.
        User user = getUserInfo(context);
        // No stored login means no VIP, and the pay info is never parsed.
        if (user == null) {
            return false;
        }
        // The level comes from getLevel, whose default is 5. A user who never picked a level
        // therefore falls to the else branch and is judged by getC.
        if (getLevel(context) == 12) {   //计算机二级
            int state = getVipInfo(user.getIsPay()).getTwoMs();
            // Only 0 and 2 deny access, so 1 and any other value grant it. For example, state 1
            // gives true and state 2 gives false.
            if (state == 0 || state == 2) {
                return false;
            } else {
                return true;
            }
        } else {
            // Same test as the level-12 branch, but reads the getC field of the same PayInfo.
            int state = getVipInfo(user.getIsPay()).getC();
            if (state == 0 || state == 2) {
                return false;
            } else {
                return true;
            }
        }
    }


    /**
     * 获取是否可以看视频
     *
     * @param context
     * @return
     */
    public static boolean getVideoVip(Context context) {
        // Same flow as getVip: stored user, then level, then one PayInfo field. Only the set of
        // denying states differs.
        User user = getUserInfo(context);
        if (user == null) {
            return false;
        }
        // Uses the same level test as getVip, so both methods always read the same PayInfo field
        // for a given level.
        if (getLevel(context) == 12) {
            int state = getVipInfo(user.getIsPay()).getTwoMs();
            // Here 0 and 1 deny access. State 2 gives true, the opposite of getVip, and a state
            // such as 3 makes both getVip and getVideoVip true.
            if (state == 0 || state == 1) {
                return false;
            } else {
                return true;
            }
        } else {
            // Reads getC for every level other than 12, including the default level 5.
            int state = getVipInfo(user.getIsPay()).getC();
            if (state == 0 || state == 1) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * 保存开通vip次数
     *
     * @param openTime
     * @param context
     */
    public static void saveOpenTime(int openTime, Context context) {
        // Stored with putInt, so it must be read back with getInt. Reading this key as another
        // type throws a ClassCastException.
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
        editor.putInt("openTime", openTime);
        editor.apply();
    }

    /**
     * 获取开通vip次数
     *
     * @param context
     * @return
     */
    public static int getOpenTime(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Returns 0 until saveOpenTime has been called.
        return preferences.getInt("openTime", 0);
    }


    /**
     * 保存是否给好评
     *
     * @param isGoodComment
     * @param context
     */
    public static void saveIsGoodComment(boolean isGoodComment, Context context) {
        // Boolean flag under "goodComment". It is a different key from "isComment", which
        // saveIsComment uses.
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
        editor.putBoolean("goodComment", isGoodComment);
        editor.apply();
    }

    /**
     * 获取是否给好评
     *
     * @param context
     * @return
     */
    public static boolean getGoodComment(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Returns false until the flag is saved.
        return preferences.getBoolean("goodComment", false);
    }

    /**
     * 保存评论比例
     *
     * @param rate
     * @param context
     */
    public static void saveCommentRate(String rate, Context context) {
        // The rate is kept as a String and is not parsed here, so callers must convert and check
        // it themselves.
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
        editor.putString("commentRate", rate);
        editor.apply();
    }

    /**
     * 获取评论比例
     *
     * @param context
     * @return
     */
    public static String getCommentRate(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Returns an empty string when no rate has been saved, so callers that parse it must
        // handle "".
        return preferences.getString("commentRate", "");
    }


    /**
     * 保存用户名
     *
     * @param name
     * @param context
     */
    public static void saveUserName(String name, Context context) {
        // The name is kept under "userName" in "userdata". It does not change the JSON saved by
        // saveUserInfo.
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
        editor.putString("userName", name);
        editor.apply();
    }

    /**
     * 获取用户名
     *
     * @param context
     * @return
     */
    public static String getUserName(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Returns an empty string if no name was saved.
        return preferences.getString("userName", "");

    }


    /**
     * 保存用户头像
     *
     * @param imgSp
     * @param context
     */
    public static void saveUserImg(String imgSp, Context context) {
        // Stores the image string unchanged under "userImg".
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
        editor.putString("userImg", imgSp);
        editor.apply();
    }

    /**
     * 获取用户头像
     *
     * @param context
     * @return
     */
    public static String getUserImg(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Returns an empty string when nothing was stored, so callers must allow for a missing
        // image value.
        return preferences.getString("userImg", "");
    }


    /**
     * 保存登录状态
     *
     * @param status
     * @param context
     */
    public static void saveLoginState(boolean status, Context context) {
        // The key is "Loginstate" with that exact spelling. Keys are case-sensitive, so any new
        // code must use the same string.
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
        editor.putBoolean("Loginstate", status);
        editor.apply();
    }

    /**
     * 获取登录状态
     *
     * @param context
     * @return
     */
    public static boolean getLoginState(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Returns false until a login state is saved, so a fresh install reads as logged out.
        return preferences.getBoolean("Loginstate", false);
    }

    /**
     * 保存验证状态
     *
     * @param status
     * @param context
     */
    public static void saveIsCheck(boolean status, Context context) {
        // Boolean flag under "isCheck" in "userdata".
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
        editor.putBoolean("isCheck", status);
        editor.apply();
    }

    /**
     * 获取验证状态
     *
     * @param context
     * @return
     */
    public static boolean getCheck(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // The default here is true, unlike most boolean getters in this class. Until
        // saveIsCheck(false) runs, callers see the check as on.
        return preferences.getBoolean("isCheck", true);
    }

    /**
     * 保存题库限制次数
     *
     * @param limitTimes
     * @param context
     */
    public static void saveLimitTimes(int limitTimes, Context context) {
        // The count is stored as an int under "limitTimes".
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
        editor.putInt("limitTimes", limitTimes);
        editor.apply();
    }

    /**
     * 获取题库限制次数
     *
     * @param context
     * @return
     */
    public static int getLimitTimes(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Returns 60 when no limit has been saved, so the first read on a new install is 60 and
        // not 0.
        return preferences.getInt("limitTimes", 60);
    }

    /**
     * 保存词汇模式
     *
     * @param mode
     * @param context
     */
    public static void saveMode(int mode, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
        // The key string is "mdoe". getMode reads the same string, and changing it in only one
        // place would silently lose the saved mode.
        editor.putInt("mdoe", mode);
        editor.apply();
    }

    /**
     * Reads the int that saveMode wrote under "mdoe".
     */
    public static int getMode(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Returns 1 when no mode has been saved.
        return preferences.getInt("mdoe", 1);
    }


    /**
     * 保存评论开关
     *
     * @param s
     * @param context
     */
    public static void saveOpenComment(int s, Context context) {
        // The switch is stored as an int, not a boolean, so values other than 0 and 1 are kept
        // exactly as given.
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
        editor.putInt("openComment", s);
        editor.apply();
    }

    /**
     * Reads the int that saveOpenComment wrote.
     */
    public static int getOpenComment(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Returns 0 until a value is saved.
        return preferences.getInt("openComment", 0);
    }


    /**
     * 保存电脑版提示语
     *
     * @param tips
     * @param context
     */
    public static void saveIsShowComputerAlert(boolean tips, Context context) {
        // Boolean flag under "isShowComputerAlert".
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
        editor.putBoolean("isShowComputerAlert", tips);
        editor.apply();
    }

    /**
     * 获取电脑版提示语
     *
     * @param context
     * @return
     */
    public static boolean getComputerAlert(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Returns true by default, so the alert flag reads as on until
        // saveIsShowComputerAlert(false) is called.
        return preferences.getBoolean("isShowComputerAlert", true);

    }

    /**
     * 是否保存错题
     *
     * @param isSaveCuoti
     * @param context
     */
    public static void saveisSaveCuoti(boolean isSaveCuoti, Context context) {
        // Boolean flag under "isSaveCuoti".
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
        editor.putBoolean("isSaveCuoti", isSaveCuoti);
        editor.apply();
    }

    /**
     * 获取是否保存错题
     *
     * @param context
     * @return
     */
    public static boolean getSaveCuoti(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Returns true by default, so saving is treated as on until it is turned off explicitly.
        return preferences.getBoolean("isSaveCuoti", true);

    }


    /**
     * 保存是否限时
     *
     * @param isLimit
     * @param context
     */
    public static void saveIsLimit(boolean isLimit, Context context) {
        // Boolean flag under "isLimit". It is a separate key from "ishp", even though saveIshp's
        // parameter has the same name.
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
        editor.putBoolean("isLimit", isLimit);
        editor.apply();
    }

    /**
     * 获取限时状态
     *
     * @param context
     * @return
     */
    public static boolean getLimit(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Returns false until saveIsLimit runs.
        return preferences.getBoolean("isLimit", false);

    }

    /**
     * Writes its argument under "ishp". Only gethp reads that key; the "isLimit" key is not
     * involved.
     */
    public static void saveIshp(boolean isLimit, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
        editor.putBoolean("ishp", isLimit);
        editor.apply();
    }

    /**
     * Reads "ishp" and returns false when it is absent.
     */
    public static boolean gethp(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        return preferences.getBoolean("ishp", false);

    }


    /**
     * 保存其他地方登录
     *
     * @param isOtherLogin
     * @param context
     */
    public static void saveOtherLogin(boolean isOtherLogin, Context context) {
        // Boolean flag under "isOtherLogin" in "userdata".
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
        editor.putBoolean("isOtherLogin", isOtherLogin);
        editor.apply();
    }

    /**
     * 获取其他地方登录
     *
     * @param context
     * @return
     */
    public static boolean getOtherLogin(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Returns false until the flag is saved.
        return preferences.getBoolean("isOtherLogin", false);
    }


    /**
     * The token is a plain string in the private "userdata" file under "token". It replaces any
     * earlier value.
     */
    public static void saveToken(String token, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
        editor.putString("token", token);
        editor.apply();
    }

    /**
     * 获取token
     *
     * @param context
     * @return
     */
    public static String getToken(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Returns an empty string when no token has been saved, so callers must handle "" as "no
        // token".
        return preferences.getString("token", "");
    }

    /**
     * 保存电话
     *
     * @param phone
     * @param context
     */
    public static void savePhone(String phone, Context context) {
        // Stores the phone string under "phone".
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
        editor.putString("phone", phone);
        editor.apply();
    }

    /**
     * 获取电话
     *
     * @param context
     * @return
     */
    public static String getPhone(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Returns an empty string when no phone is stored.
        return preferences.getString("phone", "");
    }


    /**
     * 获取余额
     *
     * @param context
     * @return
     */
    public static String getMoney(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // The balance is kept as a String and returned unparsed. The default is an empty string,
        // not "0".
        return preferences.getString("money", "");
    }


    /**
     * 保存余额
     *
     * @param money
     * @param context
     */
    public static void saveMoney(String money, Context context) {
        // Stores the balance string unchanged. No numeric check or formatting happens here.
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
        editor.putString("money", money);
        editor.apply();
    }


    /**
     * 保存选择的是哪个科目
     *
     * @param mlevelt
     * @param context
     */
    public static void setLevelt(int mlevelt, Context context) {
        // Writes under the key "level", which getLevel reads. getVip and getVideoVip use this
        // value to choose a PayInfo field.
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
        editor.putInt("level", mlevelt);
        editor.apply();
    }

    /**
     * Shares the "level" key with setLevelt. This value decides the branch in getVip and
     * getVideoVip.
     */
    public static int getLevel(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Returns 5 when no level has been saved. That is not 12, so the vip checks use getC by
        // default.
        return preferences.getInt("level", 5);
    }

    /**
     * 保存是否是第一次进入第二个界面
     *
     * @param isFrist2
     * @param context
     */
    public static void saveIsFrist2(boolean isFrist2, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
        // Writes to the key "isSecond", not "isFrist2". getFirst2 reads the same "isSecond" key.
        editor.putBoolean("isSecond", isFrist2);
        editor.apply();
    }

    /**
     * 获取是否是第一次进入第二个界面
     *
     * @param context
     * @return
     */
    public static boolean getFirst2(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Returns true by default, so the first read on a new install reports a first visit until
        // saveIsFrist2(false) is called.
        return preferences.getBoolean("isSecond", true);
    }

    /**
     * 保存是否第一次解析题目
     *
     * @param isFrist
     * @param context
     */
    public static void saveIsFrist(boolean isFrist, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
        // Stored under "isFirst", which getFirst reads. It is distinct from "isSecond".
        editor.putBoolean("isFirst", isFrist);
        editor.apply();
    }

    /**
     * 获取是否第一次解析题目
     *
     * @param context
     * @return
     */
    public static boolean getFirst(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Returns true until saveIsFrist(false) has been called.
        return preferences.getBoolean("isFirst", true);
    }

    /**
     * 保存是否评论
     *
     * @param isComment
     * @param context
     */
    public static void saveIsComment(boolean isComment, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
        // Boolean flag under "isComment". It is separate from the "goodComment" flag.
        editor.putBoolean("isComment", isComment);
        editor.apply();
    }

    /**
     * 获取是否评论
     *
     * @param context
     * @return
     */
    public static boolean getIsComment(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Returns false until the flag is saved.
        return preferences.getBoolean("isComment", false);

    }

    /**
     * 保存评论时间
     *
     * @param commentTime
     * @param context
     */
    public static void saveCommentTime(int commentTime, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
        // Stored as an int under "commentTime".
        editor.putInt("commentTime", commentTime);
        editor.apply();
    }

    /**
     * 获取用户评论时间
     *
     * @param context
     * @return
     */
    public static int getCommentTime(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Returns 0 when no time has been saved.
        return preferences.getInt("commentTime", 0);
    }

    /**
     * 保存是否第一次抽奖
     *
     * @param isJeep
     * @param context
     */
    public static void saveIsJeep(boolean isJeep, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
        // Boolean flag under "isJeep".
        editor.putBoolean("isJeep", isJeep);
        editor.apply();
    }

    /**
     * 获取是否第一次抽奖
     *
     * @param context
     * @return
     */
    public static boolean getIsJeep(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Returns false by default, unlike getFirst and getFirst2, which default to true.
        return preferences.getBoolean("isJeep", false);
    }

    /**
     * 保存字体大小
     *
     * @param fontSize
     * @param context
     */
    public static void saveFontSize(int fontSize, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
        // The font size is stored as an int under "fontSize".
        editor.putInt("fontSize", fontSize);
        editor.apply();
    }


    /**
     * 获取字体大小
     *
     * @param context
     * @return
     */
    public static int getFontSize(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Returns 2 when no size has been saved.
        return preferences.getInt("fontSize", 2);
    }

    /**
     * 保存夜间模式
     *
     * @param isNight
     * @param context
     */
    public static void saveNightMode(boolean isNight, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
        // Boolean flag under "nightMode".
        editor.putBoolean("nightMode", isNight);
        editor.apply();
    }

    /**
     * 获取夜间模式
     *
     * @param context
     * @return
     */
    public static boolean getNightMode(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Returns false by default, so the first read reports night mode as off.
        return preferences.getBoolean("nightMode", false);
    }


    /**
     * 保存做题记录
     *
     * @param posList
     * @param context
     */
    public static void savePrePos(List<Integer> posList, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
        // Gson turns the list into a JSON array. For example, [3, 7] is stored as the string
        // "[3,7]".
        String posSp = new Gson().toJson(posList);
        editor.putString("posList", posSp);
        editor.apply();
    }

    /**
     * 获取做题记录
     *
     * @param context
     * @return
     */
    public static List<Integer> getPrePos(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // The default "" marks a list that was never saved. Gson returns null for empty input, so
        // getPrePos then returns null, not an empty list.
        String prePositions = preferences.getString("posList", "");
        // The anonymous TypeToken keeps the element type Integer. With a raw List, Gson would read
        // the numbers as Double, and unboxing them to Integer would then fail.
        return new Gson().fromJson(prePositions, new TypeToken<ArrayList<Integer>>() {
        }.getType());
    }

    /**
     * 保存未做题的记录
     *
     * @param posList
     * @param context
     */
    public static void savePrePosoff(List<Integer> posList, Context context) {
        // Uses its own "userdatao" file and the key "posListo", so this list and the "posList"
        // list in "userdata" never overwrite each other.
        SharedPreferences.Editor editor = context.getSharedPreferences("userdatao", Context.MODE_PRIVATE).edit();
        String posSp = new Gson().toJson(posList);
        editor.putString("posListo", posSp);
        editor.apply();
    }

    /**
     * 获取未做题的记录
     *
     * @param context
     * @return
     */
    public static List<Integer> getPrePosoff(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdatao", Context.MODE_PRIVATE);
        // Returns null when no list has been saved, for the same reason as getPrePos.
        String prePositions = preferences.getString("posListo", "");
        // Same TypeToken pattern as getPrePos, reading from the "userdatao" file.
        return new Gson().fromJson(prePositions, new TypeToken<ArrayList<Integer>>() {
        }.getType());
    }


    /**
     * 保存模拟考试记录
     *
     * @param examRecords
     * @param context
     */
    public static void saveExamInfo(List<ExamRecord> examRecords, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
        // Gson writes the whole list as one JSON string, so each save replaces all stored records.
        // Callers must pass the full list, not only new records.
        String examSp = new Gson().toJson(examRecords);
        editor.putString("examrecord", examSp);
        editor.apply();
    }

    /**
     * 获取模拟考试记录
     *
     * @param context
     * @return
     */
    public static List<ExamRecord> getExamInfo(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // An absent key gives "", and Gson then returns null, so callers must handle a null list
        // before adding to it.
        String examSp = preferences.getString("examrecord", "");
        // The TypeToken makes Gson build ExamRecord objects. A raw List would return generic maps
        // in place of ExamRecord instances.
        return new Gson().fromJson(examSp, new TypeToken<ArrayList<ExamRecord>>() {
        }.getType());

    }


    /**
     * 保存公告
     *
     * @param notice
     * @param context
     */
    public static void saveNotice(String notice, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
        // Stores the notice text unchanged under "notice".
        editor.putString("notice", notice);
        editor.apply();
    }

    /**
     * 获取公告
     *
     * @param context
     * @return
     */
    public static String getNotice(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Returns an empty string when no notice has been saved.
        return preferences.getString("notice", "");

    }


    /**
     * 保存查成绩地址
     *
     * @param context
     * @param s
     */
    public static void saveScoreUrl(Context context, String s) {
        // Unlike most savers here, this one takes the Context first. The stored string replaces
        // the default held in the URL class.
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
        editor.putString("scoreUrl", s);
        editor.apply();

    }

    /**
     * 获取查成绩地址
     *
     * @param context
     * @return
     */
    public static String getScoreUrl(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Returns URL.MINE_CJCX_URL until saveScoreUrl has stored a value. After that, the saved
        // string wins even if it is empty.
        return preferences.getString("scoreUrl", URL.MINE_CJCX_URL);
    }

    /**
     * 保存查证书地址
     *
     * @param context
     * @param s
     */
    public static void saveCertificateUrl(Context context, String s) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
        // Stores under "certificateUrl", which getCertificateUrl reads.
        editor.putString("certificateUrl", s);
        editor.apply();
    }

    /**
     * 获取查证书地址
     *
     * @param context
     * @return
     */
    public static String getCertificateUrl(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Falls back to URL.MINE_ZSCX_URL only while the key is absent.
        return preferences.getString("certificateUrl", URL.MINE_ZSCX_URL);
    }

    /**
     * 保存成绩分析地址
     *
     * @param context
     * @param s
     */
    public static void saveFxbgUrl(Context context, String s) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
        // Stores under "fxbgUrl", which getFxbgUrl reads.
        editor.putString("fxbgUrl", s);
        editor.apply();
    }

    /**
     * 获取成绩分析地址
     *
     * @param context
     * @return
     */
    public static String getFxbgUrl(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Falls back to URL.MINE_CJFX_URL when nothing has been saved.
        return preferences.getString("fxbgUrl", URL.MINE_CJFX_URL);
    }

    /**
     * 保存证书招聘地址
     *
     * @param context
     * @param s
     */
    public static void saveCertificatePost(Context context, String s) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
        // Stores under "certificatePost", which getCertificatePost reads.
        editor.putString("certificatePost", s);
        editor.apply();
    }

    /**
     * 获取证书招聘地址
     *
     * @param context
     * @return
     */
    public static String getCertificatePost(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Falls back to URL.MINE_ZSZY_URL when the key is absent.
        return preferences.getString("certificatePost", URL.MINE_ZSZY_URL);
    }

    /**
     * 保存电脑版下载地址
     *
     * @param context
     * @param s
     */
    public static void saveComputerDownUrl(Context context, String s) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
        // Stores under "computerDownUrl", which getComputerDownUrl reads.
        editor.putString("computerDownUrl", s);
        editor.apply();
    }

    /**
     * 获取电脑下载地址
     *
     * @param context
     * @return
     */
    public static String getComputerDownUrl(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Falls back to URL.COMPUTER_DOWNLOAD_URL until saveComputerDownUrl runs.
        return preferences.getString("computerDownUrl", URL.COMPUTER_DOWNLOAD_URL);
    }

    /**
     * 保存软件下载地址
     *
     * @param context
     * @param s
     */
    public static void saveSoftDownUrl(Context context, String s) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
        // Stores under "softDownUrl", which getSoftDownUrl reads.
        editor.putString("softDownUrl", s);
        editor.apply();
    }

    /**
     * 获取软件下载地址
     *
     * @param context
     * @return
     */
    public static String getSoftDownUrl(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Falls back to URL.MINE_RJXZ_URL when nothing has been stored.
        return preferences.getString("softDownUrl", URL.MINE_RJXZ_URL);
    }

    /**
     * 保存资料领取地址
     *
     * @param context
     * @param s
     */
    public static void saveFilesDownUrl(Context context, String s) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
        // Stores under "filesDownUrl", which getFilesDownUrl reads.
        editor.putString("filesDownUrl", s);
        editor.apply();
    }

    /**
     * 获取资料领取地址
     *
     * @param context
     * @return
     */
    public static String getFilesDownUrl(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Falls back to URL.MINE_ZLLQ_URL only while the key is absent. A saved empty string is
        // returned as is.
        return preferences.getString("filesDownUrl", URL.MINE_ZLLQ_URL);
    }

}
