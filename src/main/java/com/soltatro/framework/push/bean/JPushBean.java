package com.soltatro.framework.push.bean;

import java.io.Serializable;

import lombok.Data;

/** The extras of a tapped push notification, handed to the app's push listener. */
@Data
public class JPushBean implements Serializable {
    /**
     * Any field added has to be Serializable as well, since the class implements Serializable.
     */
    private String data;
}
