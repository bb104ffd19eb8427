/*
 * Holds a user id given at construction and, each time execute runs, wraps it in a message under
 * operation R_GATE_CKECK_ID and writes that message to the gate channel.
 */
package com.veldaren.android.action;

import com.veldaren.android.def.Operation;
import com.veldaren.android.def.util.TransformUtil;
import com.veldaren.android.handler.ChannelAction;
import com.veldaren.android.handler.ChannelHandler;
import com.veldaren.android.message.Message;

public class GateCheckIdAction implements ChannelAction {
    private String userId;

    public GateCheckIdAction(String userId) {
        this.userId = userId;
    }

    @Override
    public void execute() {
        Message message = TransformUtil.createMessage(Operation.R_GATE_CKECK_ID, 0, userId);
        ChannelHandler.getGate().write(message);
    }
}
