/*
 * Holds an alias given at construction and, each time execute runs, wraps it in a message under
 * operation R_GATE_CKECK_ALIAS and writes that message to the gate channel.
 */
package com.veldaren.android.action;

import com.veldaren.android.def.Operation;
import com.veldaren.android.def.util.TransformUtil;
import com.veldaren.android.handler.ChannelAction;
import com.veldaren.android.handler.ChannelHandler;
import com.veldaren.android.message.Message;

public class GateCheckAliasAction implements ChannelAction {
    private String alias;

    public GateCheckAliasAction(String alias) {
        this.alias = alias;
    }

    @Override
    public void execute() {
        Message message = TransformUtil.createMessage(Operation.R_GATE_CKECK_ALIAS, 0, alias);
        ChannelHandler.getGate().write(message);
    }
}
