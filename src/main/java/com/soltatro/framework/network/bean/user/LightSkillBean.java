/*
 * Groups a list of SkillListBean entries with an avatar FileBean and a real name. All three are
 * exposed through getters only.
 */
package com.soltatro.framework.network.bean.user;

import com.soltatro.framework.network.bean.common.FileBean;

import java.util.List;

public class LightSkillBean {
    /**
     * Stays null unless something outside this class fills it, so callers that iterate it must
     * check first.
     */
    private List<SkillListBean> skillPackageTypes;
    private FileBean avatarUrl;
    private String realName;

    public List<SkillListBean> getSkillPackageTypes() {
        return skillPackageTypes;
    }

    public FileBean getAvatarUrl() {
        return avatarUrl;
    }

    public String getRealName() {
        return realName;
    }
}
