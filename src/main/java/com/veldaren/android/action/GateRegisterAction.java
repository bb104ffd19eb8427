/*
 * Carries a user id, alias and password into a registration request: execute copies the three
 * stored fields into a new RegisterRequest, wraps it in a message under R_GATE_REGISTER and writes
 * it to the gate channel.
 */
package com.veldaren.android.action;

import com.veldaren.android.def.Operation;
import com.veldaren.android.def.util.TransformUtil;
import com.veldaren.android.handler.ChannelAction;
import com.veldaren.android.handler.ChannelHandler;
import com.veldaren.android.message.Message;
import com.veldaren.android.message.login.RegisterRequest;

public class GateRegisterAction implements ChannelAction {
    private String userId;
    private String alias;
    private String password;

    public GateRegisterAction(String userId, String alias, String password) {
        this.userId = userId;
        this.alias = alias;
        this.password = password;
    }

    @Override
    public void execute() {
        // A fresh request is built on each execute, so calling it twice writes two separate
        // messages with the same fields.
        RegisterRequest request = new RegisterRequest();
        request.setUserId(userId);
        request.setAlias(alias);
        request.setPassword(password);
        Message message = TransformUtil.createMessage(Operation.R_GATE_REGISTER, 0, request);
        ChannelHandler.getGate().write(message);
    }
}
