/*
 * Turns an integer operation code into a newly built command factory, which the caller then uses
 * to get the command for that message. The single method is a stateless switch. Each call
 * allocates a fresh factory, and nothing is cached or shared between calls. Two codes lead to the
 * same factory class. Codes with no case reach the default branch and come back as null.
 */
package com.veldaren.android.command;

import com.veldaren.android.command.gmgo.GoBocGPassCommandFactory;
import com.veldaren.android.command.gmgo.GoBocGRegretCommandFactory;
import com.veldaren.android.command.gmgo.GoBocGStoneCommandFactory;
import com.veldaren.android.command.gmgo.GoBocGmOverCommandFactory;
import com.veldaren.android.command.gmgo.GoBocGmStartCommandFactory;
import com.veldaren.android.command.gmgo.GoBocInfoUpdCommandFactory;
import com.veldaren.android.command.gmgo.GoCTCalcOverCommandFactory;
import com.veldaren.android.command.gmgo.GoCTCalcReqCommandFactory;
import com.veldaren.android.command.gmgo.GoCTCalcResultCommandFactory;
import com.veldaren.android.command.gmgo.GoCTCalcRspCommandFactory;
import com.veldaren.android.command.gmgo.GoCTContinueCommandFactory;
import com.veldaren.android.command.gmgo.GoCTGStoneCommandFactory;
import com.veldaren.android.command.gmgo.GoCTGameOverCommandFactory;
import com.veldaren.android.command.gmgo.GoCTMkDbLiveCommandFactory;
import com.veldaren.android.command.gmgo.GoCTMkDeadCommandFactory;
import com.veldaren.android.command.gmgo.GoCTUserCmBackCommandFactory;
import com.veldaren.android.command.gmgo.GoGmCalcOverCommandFactory;
import com.veldaren.android.command.gmgo.GoGmCalcOverLkOnCommandFactory;
import com.veldaren.android.command.gmgo.GoGmCalcReqCommandFactory;
import com.veldaren.android.command.gmgo.GoGmCalcResultCommandFactory;
import com.veldaren.android.command.gmgo.GoGmCalcRspCommandFactory;
import com.veldaren.android.command.gmgo.GoGmCalcRstAgreeCommandFactory;
import com.veldaren.android.command.gmgo.GoGmCalcRstAgreeLkOnCommandFactory;
import com.veldaren.android.command.gmgo.GoGmConsultCommandFactory;
import com.veldaren.android.command.gmgo.GoGmConsultRspCommandFactory;
import com.veldaren.android.command.gmgo.GoGmContinueCommandFactory;
import com.veldaren.android.command.gmgo.GoGmContinueLkOnCommandFactory;
import com.veldaren.android.command.gmgo.GoGmFirstUserCommandFactory;
import com.veldaren.android.command.gmgo.GoGmGStoneCommandFactory;
import com.veldaren.android.command.gmgo.GoGmMkDbLiveCommandFactory;
import com.veldaren.android.command.gmgo.GoGmMkDbLiveLkOnCommandFactory;
import com.veldaren.android.command.gmgo.GoGmMkDeadCommandFactory;
import com.veldaren.android.command.gmgo.GoGmMkDeadLkOnCommandFactory;
import com.veldaren.android.command.gmgo.GoGmOribtInfoCommandFactory;
import com.veldaren.android.command.gmgo.GoGmPassCommandFactory;
import com.veldaren.android.command.gmgo.GoGmPassLkOnCommandFactory;
import com.veldaren.android.command.gmgo.GoGmRegtReqCommandFactory;
import com.veldaren.android.command.gmgo.GoGmRegtReqLkOnCommandFactory;
import com.veldaren.android.command.gmgo.GoGmRegtRspCommandFactory;
import com.veldaren.android.command.gmgo.GoGmRegtRspLkOnCommandFactory;
import com.veldaren.android.command.gmgo.GoGmStartLkOnCommandFactory;
import com.veldaren.android.command.gmgo.GoGmStdOffReqCommandFactory;
import com.veldaren.android.command.gmgo.GoGmStdOffReqLkOnCommandFactory;
import com.veldaren.android.command.gmgo.GoGmStdOffRspCommandFactory;
import com.veldaren.android.command.gmgo.GoGmStdOffRspLkOnCommandFactory;
import com.veldaren.android.command.gmgo.GoGmSurrendCommandFactory;
import com.veldaren.android.command.gmgo.GoGmSurrendLkOnCommandFactory;
import com.veldaren.android.command.gmgo.GoGmTmOvFlowCommandFactory;
import com.veldaren.android.command.gmgo.GoGmTmOvFlowLkOnCommandFactory;
import com.veldaren.android.command.gmgo.GoGmUserCmBackCommandFactory;
import com.veldaren.android.def.Operation;

/**
 * Loader for the room and game command factories; it has no fields, so one instance can be called
 * any number of times and each call is independent of earlier ones.
 */
public class GCommandFactoryLoaderImpl implements CommandFactoryLoader {
	/**
	 * Looks up operationCode in the switch and returns a new factory of the matching type; for
	 * example, a code equal to Operation.S_ROOM_TIP yields a new GRoomTipCommandFactory, while a
	 * code matching no case yields null.
	 */
	@Override
	public CommandFactory createFactory(int operationCode) {
		// Starts as null so that any code that reaches the default branch is returned as null
		// rather than as some factory.
		CommandFactory cmdFactory = null;
		// Every case label must be a distinct compile-time constant, so an Operation constant
		// whose value equals another label, including the literal numbers below, stops the class
		// from compiling instead of silently shadowing a case.
		switch (operationCode) {
		case Operation.S_ROOM_TIP:
			cmdFactory = new GRoomTipCommandFactory();
			break;
		case Operation.R_GO_GMFIRSTUSER:
			cmdFactory = new GoGmFirstUserCommandFactory();
			break;
		case Operation.R_GO_GMSTARTLKON:
			cmdFactory = new GoGmStartLkOnCommandFactory();
			break;
		case Operation.R_GO_CONSULTION:
			cmdFactory = new GoGmConsultCommandFactory();
			break;
		case Operation.R_GO_CONSULTIONRSP:
			cmdFactory = new GoGmConsultRspCommandFactory();
			break;
		// The S_GO_GMGSTN code and its R_GO_GMGSTN_LKON counterpart fall through to the same
		// factory; this is the only pair in the switch that shares a case body.
		case Operation.S_GO_GMGSTN:
		case Operation.R_GO_GMGSTN_LKON:
			cmdFactory = new GoGmGStoneCommandFactory();
			break;
		case Operation.S_GO_REGETREQ:
			cmdFactory = new GoGmRegtReqCommandFactory();
			break;
		case Operation.S_GO_REGETRSP:
			cmdFactory = new GoGmRegtRspCommandFactory();
			break;
		case Operation.S_GO_PASS:
			cmdFactory = new GoGmPassCommandFactory();
			break;
		case Operation.S_GO_SURREND:
			cmdFactory = new GoGmSurrendCommandFactory();
			break;
		case Operation.S_GO_STDOFFREQ:
			cmdFactory = new GoGmStdOffReqCommandFactory();
			break;
		case Operation.S_GO_STDOFFRSP:
			cmdFactory = new GoGmStdOffRspCommandFactory();
			break;
		case Operation.S_GO_TMOVERFLOW:
			cmdFactory = new GoGmTmOvFlowCommandFactory();
			break;
		// In this block each R_GO_..._LKON code maps to the LkOn variant of a factory listed
		// above, with one distinct factory class per code.
		case Operation.R_GO_REGETREQ_LKON:
			cmdFactory = new GoGmRegtReqLkOnCommandFactory();
			break;
		case Operation.R_GO_REGETRSP_LKON:
			cmdFactory = new GoGmRegtRspLkOnCommandFactory();
			break;
		case Operation.R_GO_PASS_LKON:
			cmdFactory = new GoGmPassLkOnCommandFactory();
			break;
		case Operation.R_GO_SURREND_LKON:
			cmdFactory = new GoGmSurrendLkOnCommandFactory();
			break;
		case Operation.R_GO_STDOFFREQ_LKON:
			cmdFactory = new GoGmStdOffReqLkOnCommandFactory();
			break;
		case Operation.R_GO_STDOFFRSP_LKON:
			cmdFactory = new GoGmStdOffRspLkOnCommandFactory();
			break;
		case Operation.R_GO_TMOVERFLOW_LKON:
			cmdFactory = new GoGmTmOvFlowLkOnCommandFactory();
			break;
		case Operation.S_GO_MKDEAD:
			cmdFactory = new GoGmMkDeadCommandFactory();
			break;
		case Operation.S_GO_CALCOVER:
			cmdFactory = new GoGmCalcOverCommandFactory();
			break;
		case Operation.S_GO_CALCRESULT:
			cmdFactory = new GoGmCalcResultCommandFactory();
			break;
		case Operation.S_GO_CALCRSTAGREE:
			cmdFactory = new GoGmCalcRstAgreeCommandFactory();
			break;
		case Operation.S_GO_GMCONTINUE:
			cmdFactory = new GoGmContinueCommandFactory();
			break;
		case Operation.S_GO_MKDBLIVE:
			cmdFactory = new GoGmMkDbLiveCommandFactory();
			break;
		case Operation.R_GO_MKDEAD_LKON:
			cmdFactory = new GoGmMkDeadLkOnCommandFactory();
			break;
		case Operation.R_GO_CALCOVER_LKON:
			cmdFactory = new GoGmCalcOverLkOnCommandFactory();
			break;
		case Operation.R_GO_CALCRSTAGREE_LKON:
			cmdFactory = new GoGmCalcRstAgreeLkOnCommandFactory();
			break;
		case Operation.R_GO_GMCONTINUE_LKON:
			cmdFactory = new GoGmContinueLkOnCommandFactory();
			break;
		case Operation.R_GO_MKDBLIVE_LKON:
			cmdFactory = new GoGmMkDbLiveLkOnCommandFactory();
			break;
		case Operation.R_GO_ORIBT:
			cmdFactory = new GoGmOribtInfoCommandFactory();
			break;
		case Operation.R_GO_CALC:
			cmdFactory = new GoGmCalcReqCommandFactory();
			break;
		case Operation.R_GO_CALCRSP:
			cmdFactory = new GoGmCalcRspCommandFactory();
			break;
		// Room entry codes map to factories that live in this package itself rather than in the
		// gmgo package.
		case Operation.S_GO_JOIN_ROOM:
			cmdFactory = new GJoinRoomCommandFactory();
			break;
		case Operation.S_GO_CREATE_ROOM:
			cmdFactory = new CreateGoRoomCommandFactory();
			break;
		// These codes are written as integer literals, not Operation constants, so the switch
		// depends only on their numeric values; 1122 to 1126 and 1152 lead to the GoBoc factories.
		case 1122:
			cmdFactory = new GoBocInfoUpdCommandFactory();
			break;
		case 1123:
			cmdFactory = new GoBocGmStartCommandFactory();
			break;
		case 1124:
			cmdFactory = new GoBocGStoneCommandFactory();
			break;
		case 1125:
			cmdFactory = new GoBocGRegretCommandFactory();
			break;
		case 1126:
			cmdFactory = new GoBocGPassCommandFactory();
			break;
		case 1152:
			cmdFactory = new GoBocGmOverCommandFactory();
			break;
		// Also a literal, but it leads to the package-level factory whose command builds a live
		// room from a GJoinLiveResponse.
		case 1158:
			cmdFactory = new GJoinLiveRoomCommandFactory();
			break;
		case Operation.S_GO_JOIN_ROOM_TERMINATED:
			cmdFactory = new GResumeRoomCommandFactory();
			break;
		case Operation.R_GO_GMREBACK_LKON:
			cmdFactory = new GoGmUserCmBackCommandFactory();
			break;
		// From here to the default, each CT code maps to its own GoCT factory, except
		// S_GO_CT_JOIN_ROOM, which uses the package-level match room factory.
		case Operation.S_GO_CT_JOIN_ROOM:
			cmdFactory = new GJoinMatchRoomCommandFactory();
			break;
		case Operation.R_GO_CT_GOSTONE:
			cmdFactory = new GoCTGStoneCommandFactory();
			break;
		case Operation.R_GO_CT_MKDEAD:
			cmdFactory = new GoCTMkDeadCommandFactory();
			break;
		case Operation.R_GO_CT_MKDBLIVE:
			cmdFactory = new GoCTMkDbLiveCommandFactory();
			break;
		case Operation.R_GO_CT_CALCOVER:
			cmdFactory = new GoCTCalcOverCommandFactory();
			break;
		case Operation.R_GO_CT_CALCRESULT:
			cmdFactory = new GoCTCalcResultCommandFactory();
			break;
		case Operation.R_GO_CT_CONTINUE:
			cmdFactory = new GoCTContinueCommandFactory();
			break;
		case Operation.R_GO_CT_GMOVER:
			cmdFactory = new GoCTGameOverCommandFactory();
			break;
		case Operation.R_GO_CT_USCOMEBACK:
			cmdFactory = new GoCTUserCmBackCommandFactory();
			break;
		case Operation.R_GO_CT_CALCREQ:
			cmdFactory = new GoCTCalcReqCommandFactory();
			break;
		case Operation.R_GO_CT_CALCRSP:
			cmdFactory = new GoCTCalcRspCommandFactory();
			break;

		// Unknown codes are neither logged nor rejected; they simply leave cmdFactory null.
		default:
			break;
		}
		// A null result means the code had no case; calling a method on it without a check would
		// throw a NullPointerException.
		return cmdFactory;
	}

}
