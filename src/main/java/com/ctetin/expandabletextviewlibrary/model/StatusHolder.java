/*
 * Contract for any object that exposes a readable and writable Status.
 */
package com.ctetin.expandabletextviewlibrary.model;

import com.ctetin.expandabletextviewlibrary.type.Status;

public interface StatusHolder {

    Status getStatus();

    void setStatus(Status status);

}
