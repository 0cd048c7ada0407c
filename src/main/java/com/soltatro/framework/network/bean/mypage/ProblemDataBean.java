package com.soltatro.framework.network.bean.mypage;

/**
 * Read-only holder of one title string, which stays null unless filled externally.
 */
public class ProblemDataBean {
    private String title;

    public String getTitle() {
        return title;
    }
}
