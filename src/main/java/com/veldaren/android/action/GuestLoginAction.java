/*
 * Writes a message under operation R_GUEST_LOGIN to the platform channel whenever execute runs; it
 * keeps no state and passes 0 for both remaining arguments of createMessage.
 */
package com.veldaren.android.action;

import com.veldaren.android.def.Operation;
import com.veldaren.android.def.util.TransformUtil;
import com.veldaren.android.handler.ChannelAction;
import com.veldaren.android.handler.ChannelHandler;
import com.veldaren.android.message.Message;

public class GuestLoginAction implements ChannelAction {

    @Override
    public void execute() {
        Message message = TransformUtil.createMessage(Operation.R_GUEST_LOGIN, 0, 0);
        ChannelHandler.getPlatform().write(message);
    }
}
