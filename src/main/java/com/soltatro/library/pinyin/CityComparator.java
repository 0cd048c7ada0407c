package com.soltatro.library.pinyin;

import com.soltatro.framework.network.bean.common.CityBean;

import java.util.Comparator;

/**
 * Orders cities by their initials after turning each Chinese character into the first letter of
 * its pinyin, keeping other characters, then comparing the results as plain strings.
 */
public class CityComparator implements Comparator<CityBean> {

    @Override
    /*** 按拼音首字母排序*/
    public int compare(CityBean lhs, CityBean rhs) {
        String a = lhs.getInitials();
        String b = rhs.getInitials();
        a = PinyinConverter.getInstance().toPinyin(a);
        b = PinyinConverter.getInstance().toPinyin(b);
        return a.compareTo(b);
    }

}
