/*
 * Pager adapter that serves pages from a fragment list shared with the caller and can replace the
 * whole set at runtime. setFragments removes the old fragments, refills the same list and notifies
 * the pager. Because getItemPosition reports every page as gone, the pager then rebuilds each page
 * from the new list.
 */
package com.lorvonex.cproject.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class ExamFragmentAdapter extends FragmentStatePagerAdapter {

    private FragmentManager fm;
    /**
     * Stored by reference, so setFragments also changes the caller's list.
     */
    private List<Fragment> fragmentList;

    //一个FragmentActivity管理一组Fragment对象和它们之间的事务，
    public ExamFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fm = fm; //通过传入的FragmentManager来管理Fragment
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }


    /**
     * 把fragment逐个从FragmentTransction中删除，再从ViewPagerAdapter的mFragmentManager中执行结束的事务
     * 类似于传入一个新的fragmentList将旧的替换掉
     *
     * @param entryFragments 新的Fragment集合
     */
    public void setFragments(List<Fragment> entryFragments) {

        //声明的newFragments是集合，然后把参数放进去
        List<Fragment> newFragments = new ArrayList<>();
        // Copying first keeps the new entries if the caller passes this adapter's own list, which
        // clear() below would otherwise empty.
        newFragments.addAll(entryFragments);

        if (this.fragmentList != null) {

            //fm.beginTransaction()方法开启一个事务，通过调用transaction提交对应的修改操作
            FragmentTransaction transaction = fm.beginTransaction();
            for (Fragment f : this.fragmentList) {
                transaction.remove(f);
            }

            transaction.commit();//提交事务
            // Runs the removal now, so the old fragments are out of the manager before the pager
            // asks for new items.
            fm.executePendingTransactions();//执行这些事务
        }
        this.fragmentList.clear();//把fragmentList清空
        this.fragmentList.addAll(newFragments);//并把newFragments中的子项全部复制到fragmentList集合中
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes the pager recreate all pages after
        // notifyDataSetChanged, so replaced fragments actually appear.
        return POSITION_NONE;
    }


}
