/*
 * Describes one skill entry and exposes every field read-only: an image FileBean, a name, two int
 * counts named molecular and denominator, and an int isCertification value.
 */
package com.soltatro.framework.network.bean.user;

import com.soltatro.framework.network.bean.common.FileBean;

public class SkillListBean {
    private FileBean image;
    /**
     * No ratio is computed here; a caller that divides molecular by this must handle zero.
     */
    private int denominator;
    private int molecular;
    private String name;
    private int isCertification;

    public FileBean getImage() {
        return image;
    }

    public int getDenominator() {
        return denominator;
    }

    public int getMolecular() {
        return molecular;
    }

    public String getName() {
        return name;
    }

    public int getIsCertification() {
        return isCertification;
    }
}
