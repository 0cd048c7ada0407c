// Stand-in for the Tencent place-search SDK's BaseObject (base of every result).
package com.tencent.lbssearch.httpresponse;

public class BaseObject {
    public int status;
    public String message;
}
