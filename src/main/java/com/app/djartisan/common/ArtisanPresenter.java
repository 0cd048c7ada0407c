/*
 * Extends WebJsBridge without adding behavior, only forwarding the given WebController to the
 * parent constructor.
 */
package com.app.djartisan.common;

import web.bridge.WebJsBridge;
import app.web.client.WebController;

public class ArtisanPresenter extends WebJsBridge {

    public ArtisanPresenter(WebController webController) {
        super(webController);
    }
}
