/*
 * Maps an integer command code, matched against constants declared in Operation, to a newly built
 * CommandFactory, and returns null when no case matches. One static switch holds the whole
 * mapping, so the class keeps no fields and each result depends only on the argument. Every match
 * constructs a fresh instance, so two calls with the same code yield two distinct factory objects.
 * Most codes have their own factory class, but two pairs of codes share one. The class is final
 * and package-private, so only code in the handler package can reach it.
 */
package com.veldaren.android.handler;

import com.veldaren.android.command.ApplyGPlayCommandFactory;
import com.veldaren.android.command.ApplyPScoreCommandFactory;
import com.veldaren.android.command.ApplyPScoreErrorCommandFactory;
import com.veldaren.android.command.CancelPScoreCommandFactory;
import com.veldaren.android.command.CommandFactory;
import com.veldaren.android.command.CreateGoRoomCommandFactory;
import com.veldaren.android.command.CurrencyInfoCommandFactory;
import com.veldaren.android.command.DestroyRoomCommandFactory;
import com.veldaren.android.command.ErrorCommandFactory;
import com.veldaren.android.command.FastCoupleCommandFactory;
import com.veldaren.android.command.GJoinMatchRoomCommandFactory;
import com.veldaren.android.command.GJoinRoomCommandFactory;
import com.veldaren.android.command.GResumeRoomCommandFactory;
import com.veldaren.android.command.GateCheckAliasCommandFactory;
import com.veldaren.android.command.GateCheckIdCommandFactory;
import com.veldaren.android.command.GateRegisterCommandFactory;
import com.veldaren.android.command.GuestLoginCommandFactory;
import com.veldaren.android.command.HeartBeat1CommandFactory;
import com.veldaren.android.command.HeartBeat2CommandFactory;
import com.veldaren.android.command.JoinMatchRoomCommandFactory;
import com.veldaren.android.command.LoginFinishedCommandFactory;
import com.veldaren.android.command.MatchApplyCommandFactory;
import com.veldaren.android.command.MatchCancelCommandFactory;
import com.veldaren.android.command.MatchDestroyCommandFactory;
import com.veldaren.android.command.MatchListCommandFactory;
import com.veldaren.android.command.MatchManagerRegisterCommandFactory;
import com.veldaren.android.command.MatchOverCommandFactory;
import com.veldaren.android.command.MatchQueueCommandFactory;
import com.veldaren.android.command.MatchRegisterCommandFactory;
import com.veldaren.android.command.MatchRegisterErrorCommandFactory;
import com.veldaren.android.command.MatchStageCommandFactory;
import com.veldaren.android.command.MatchUnregisterCommandFactory;
import com.veldaren.android.command.PlatformLoginCommandFactory;
import com.veldaren.android.command.RoomListCommandFactory;
import com.veldaren.android.command.RoomPropertyCommandFactory;
import com.veldaren.android.command.RoomSummaryCommandFactory;
import com.veldaren.android.command.RoomTipCommandFactory;
import com.veldaren.android.command.UpdateUserCommandFactory;
import com.veldaren.android.command.UserInfoCommandFactory;
import com.veldaren.android.command.UserListCommandFactory;
import com.veldaren.android.command.UserLogoutCommandFactory;
import com.veldaren.android.command.UserPropertyCommandFactory;
import com.veldaren.android.command.gmcomm.CTGmDoGuessCommandFactory;
import com.veldaren.android.command.gmcomm.CTGmReadyCommandFactory;
import com.veldaren.android.command.gmcomm.CTGmStartCommandFactory;
import com.veldaren.android.command.gmcomm.GmOvRwdIfCommandFactory;
import com.veldaren.android.command.gmcomm.GmRmDRdyOrNotCommandFactory;
import com.veldaren.android.command.gmcomm.GmRmPairOkCommandFactory;
import com.veldaren.android.command.gmcomm.GmRmRdyUsListCommandFactory;
import com.veldaren.android.command.gmcomm.GmRmSMngerJdgRstCommandFactory;
import com.veldaren.android.command.gmcomm.GmRmUsInCommandFactory;
import com.veldaren.android.command.gmcomm.GmRmUsOutCommandFactory;
import com.veldaren.android.command.gmcomm.GmUserDisnetCommandFactory;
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
import com.veldaren.android.command.gmgo.GoGmDbUserDisnetCommandFactory;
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
import com.veldaren.android.command.gmgo.GoGmUsDisnetTmOverCommandFactory;
import com.veldaren.android.command.gmgo.GoGmUserCmBackCommandFactory;
import com.veldaren.android.def.Operation;

/**
 * Holds no state and is never instantiated by the code shown here; all use goes through the static
 * forCommandCode method.
 */
final class CommandFactoryLookup {

	/**
	 * Returns a new factory for the given server command code, or null if the code is unknown.
	 */
	public static final CommandFactory forCommandCode(final int commandCode) {
		// Starts as null so that any path not assigning a factory still returns null; the default
		// branch assigns null again, so an unmatched code gives null either way.
		CommandFactory commandFactory = null;

		// Java requires each case label here to be a compile-time constant, and no two labels may
		// share a value. A new Operation constant equal to an existing one will not compile in
		// this switch. Because labels are distinct, their textual order has no effect on which
		// branch runs.
		switch (commandCode) {
		// Each branch assigns and then breaks. Without the break, control would fall into the next
		// case and its assignment would replace this factory. For example, a call with
		// Operation.S_ERROR would then return a PlatformLoginCommandFactory instead of an
		// ErrorCommandFactory.
		case Operation.S_ERROR:
			commandFactory = new ErrorCommandFactory();
			break;
		case Operation.S_PLATFORM_LOGIN:
			commandFactory = new PlatformLoginCommandFactory();
			break;
		case Operation.S_GUEST_LOGIN:
			commandFactory = new GuestLoginCommandFactory();
			break;
		// Codes with the S_ and R_ prefixes are interleaved rather than grouped, so a reader
		// checking whether a code is handled must search the whole switch, not one block of it.
		case Operation.R_COM_GMOVRWDIF:
			commandFactory = new GmOvRwdIfCommandFactory();
			break;
		case Operation.S_UPDATE_USER:
			commandFactory = new UpdateUserCommandFactory();
			break;
		case Operation.R_COM_RMGMREADY:
			commandFactory = new GmRmDRdyOrNotCommandFactory();
			break;
		case Operation.R_COM_RMGMPAIROK:
			commandFactory = new GmRmPairOkCommandFactory();
			break;
		case Operation.R_COM_RMRDYUSLIST:
			commandFactory = new GmRmRdyUsListCommandFactory();
			break;
		case Operation.S_FAST_COUPLE:
			commandFactory = new FastCoupleCommandFactory();
			break;
		case Operation.S_USER_LIST:
			commandFactory = new UserListCommandFactory();
			break;
		case Operation.S_ROOM_LIST:
			commandFactory = new RoomListCommandFactory();
			break;
		case Operation.S_USER_INFO:
			commandFactory = new UserInfoCommandFactory();
			break;
		case Operation.S_USER_LOGOUT:
			commandFactory = new UserLogoutCommandFactory();
			break;
		case Operation.S_ROOM_TIP:
			commandFactory = new RoomTipCommandFactory();
			break;
		case Operation.S_ROOM_SUMMARY:
			commandFactory = new RoomSummaryCommandFactory();
			break;
		case Operation.S_LOGIN_FINISHED:
			commandFactory = new LoginFinishedCommandFactory();
			break;
		case Operation.S_USER_PROP:
			commandFactory = new UserPropertyCommandFactory();
			break;
		case Operation.S_ROOM_PROP:
			commandFactory = new RoomPropertyCommandFactory();
			break;
		// The factory class name does not always follow the constant name. S_GO_PLAY_APPLY builds
		// an ApplyGPlayCommandFactory, so look up mappings by the constant, not by guessing the
		// class from the code's name.
		case Operation.S_GO_PLAY_APPLY:
			commandFactory = new ApplyGPlayCommandFactory();
			break;
		case Operation.S_GATE_REGISTER:
			commandFactory = new GateRegisterCommandFactory();
			break;
		case Operation.S_GATE_CKECK_ID:
			commandFactory = new GateCheckIdCommandFactory();
			break;
		case Operation.S_GATE_CKECK_ALIAS:
			commandFactory = new GateCheckAliasCommandFactory();
			break;
		case Operation.R_GO_GMFIRSTUSER:
			commandFactory = new GoGmFirstUserCommandFactory();
			break;
		case Operation.R_GO_GMSTARTLKON:
			commandFactory = new GoGmStartLkOnCommandFactory();
			break;
		case Operation.S_GO_JOIN_ROOM:
			commandFactory = new GJoinRoomCommandFactory();
			break;
		case Operation.R_GO_CONSULTION:
			commandFactory = new GoGmConsultCommandFactory();
			break;
		case Operation.R_GO_CONSULTIONRSP:
			commandFactory = new GoGmConsultRspCommandFactory();
			break;
		// Both this code and R_GO_GMGSTN_LKON below build the same GoGmGStoneCommandFactory class.
		// Whatever that factory produces cannot tell the two codes apart unless it receives the
		// code some other way.
		case Operation.S_GO_GMGSTN:
			commandFactory = new GoGmGStoneCommandFactory();
			break;
		// Unlike most codes whose constant ends in _LKON, this one has no LkOn-named factory and
		// maps to the same class as S_GO_GMGSTN.
		case Operation.R_GO_GMGSTN_LKON:
			commandFactory = new GoGmGStoneCommandFactory();
			break;
		case Operation.S_GO_REGETREQ:
			commandFactory = new GoGmRegtReqCommandFactory();
			break;
		case Operation.S_GO_REGETRSP:
			commandFactory = new GoGmRegtRspCommandFactory();
			break;
		case Operation.S_GO_PASS:
			commandFactory = new GoGmPassCommandFactory();
			break;
		case Operation.S_GO_SURREND:
			commandFactory = new GoGmSurrendCommandFactory();
			break;
		case Operation.S_GO_STDOFFREQ:
			commandFactory = new GoGmStdOffReqCommandFactory();
			break;
		case Operation.S_GO_STDOFFRSP:
			commandFactory = new GoGmStdOffRspCommandFactory();
			break;
		case Operation.S_GO_TMOVERFLOW:
			commandFactory = new GoGmTmOvFlowCommandFactory();
			break;
		// From here the _LKON codes map to factory classes whose names end in LkOn, each separate
		// from the class used for the matching S_ code. For example, S_GO_REGETREQ builds
		// GoGmRegtReqCommandFactory while R_GO_REGETREQ_LKON builds GoGmRegtReqLkOnCommandFactory.
		case Operation.R_GO_REGETREQ_LKON:
			commandFactory = new GoGmRegtReqLkOnCommandFactory();
			break;
		case Operation.R_GO_REGETRSP_LKON:
			commandFactory = new GoGmRegtRspLkOnCommandFactory();
			break;
		case Operation.R_GO_PASS_LKON:
			commandFactory = new GoGmPassLkOnCommandFactory();
			break;
		case Operation.R_GO_SURREND_LKON:
			commandFactory = new GoGmSurrendLkOnCommandFactory();
			break;
		case Operation.R_GO_TMOVERFLOW_LKON:
			commandFactory = new GoGmTmOvFlowLkOnCommandFactory();
			break;
		case Operation.R_GO_STDOFFREQ_LKON:
			commandFactory = new GoGmStdOffReqLkOnCommandFactory();
			break;
		case Operation.R_GO_STDOFFRSP_LKON:
			commandFactory = new GoGmStdOffRspLkOnCommandFactory();
			break;
		// S_GO_MKDEAD and R_GO_MKDEAD_LKON further down keep the same split, with one plain
		// factory and one LkOn factory.
		case Operation.S_GO_MKDEAD:
			commandFactory = new GoGmMkDeadCommandFactory();
			break;
		case Operation.S_GO_CALCOVER:
			commandFactory = new GoGmCalcOverCommandFactory();
			break;
		case Operation.S_GO_CALCRESULT:
			commandFactory = new GoGmCalcResultCommandFactory();
			break;
		case Operation.S_GO_CALCRSTAGREE:
			commandFactory = new GoGmCalcRstAgreeCommandFactory();
			break;
		case Operation.S_GO_GMCONTINUE:
			commandFactory = new GoGmContinueCommandFactory();
			break;
		case Operation.S_GO_MKDBLIVE:
			commandFactory = new GoGmMkDbLiveCommandFactory();
			break;
		case Operation.R_GO_CALCOVER_LKON:
			commandFactory = new GoGmCalcOverLkOnCommandFactory();
			break;
		case Operation.R_GO_MKDEAD_LKON:
			commandFactory = new GoGmMkDeadLkOnCommandFactory();
			break;
		// An R_COM_ code placed among the Go calculation and agreement codes. It builds a factory
		// from the gmcomm package, not gmgo.
		case Operation.R_COM_GMSMNGJDGRST:
			commandFactory = new GmRmSMngerJdgRstCommandFactory();
			break;
		case Operation.R_GO_CALCRSTAGREE_LKON:
			commandFactory = new GoGmCalcRstAgreeLkOnCommandFactory();
			break;
		case Operation.R_GO_GMCONTINUE_LKON:
			commandFactory = new GoGmContinueLkOnCommandFactory();
			break;
		case Operation.R_GO_MKDBLIVE_LKON:
			commandFactory = new GoGmMkDbLiveLkOnCommandFactory();
			break;
		// The constant R_GO_ORIBT and the class GoGmOribtInfoCommandFactory are both spelled with
		// "Oribt". Keep that spelling when referring to either name.
		case Operation.R_GO_ORIBT:
			commandFactory = new GoGmOribtInfoCommandFactory();
			break;
		case Operation.R_GO_CALC:
			commandFactory = new GoGmCalcReqCommandFactory();
			break;
		case Operation.R_GO_CALCRSP:
			commandFactory = new GoGmCalcRspCommandFactory();
			break;
		case Operation.R_COM_ROOMUSERIN:
			commandFactory = new GmRmUsInCommandFactory();
			break;
		case Operation.S_GO_CREATE_ROOM:
			commandFactory = new CreateGoRoomCommandFactory();
			break;
		case Operation.R_COM_LEAVEROOM:
			commandFactory = new GmRmUsOutCommandFactory();
			break;
		case Operation.S_ROOM_DESTROYED:
			commandFactory = new DestroyRoomCommandFactory();
			break;
		case Operation.R_COM_GMUSDISNET:
			commandFactory = new GmUserDisnetCommandFactory();
			break;
		// The constant name ends in TERMINATED, but the branch builds GResumeRoomCommandFactory,
		// not GJoinRoomCommandFactory.
		case Operation.S_GO_JOIN_ROOM_TERMINATED:
			commandFactory = new GResumeRoomCommandFactory();
			break;
		// This _LKON code maps to GoGmUserCmBackCommandFactory, a class with no LkOn suffix.
		case Operation.R_GO_GMREBACK_LKON:
			commandFactory = new GoGmUserCmBackCommandFactory();
			break;
		// An R_COM_ constant mapped to a factory in the gmgo package.
		case Operation.R_COM_DISNETTMOVFLOW:
			commandFactory = new GoGmUsDisnetTmOverCommandFactory();
			break;
		// These two labels fall through to one shared branch. A call with either R_COM_GMDBDISNET
		// or R_GO_GMOVINVALID returns a new GoGmDbUserDisnetCommandFactory. Inserting a statement
		// between the two labels would split this shared mapping.
		case Operation.R_COM_GMDBDISNET:
		case Operation.R_GO_GMOVINVALID:
			commandFactory = new GoGmDbUserDisnetCommandFactory();
			break;
		// Each heartbeat code gets its own factory class, as with every other code, so one is
		// allocated per call. A caller that calls this method for every incoming command allocates
		// one factory object per command.
		case Operation.R_HEART_BEAT_1:
			commandFactory = new HeartBeat1CommandFactory();
			break;
		case Operation.R_HEART_BEAT_2:
			commandFactory = new HeartBeat2CommandFactory();
			break;
		case Operation.S_CURRENCY_INFO:
			commandFactory = new CurrencyInfoCommandFactory();
			break;
		case Operation.S_MATCH_LIST:
			commandFactory = new MatchListCommandFactory();
			break;
		case Operation.S_MATCH_APPLY:
			commandFactory = new MatchApplyCommandFactory();
			break;
		// The factory class names use ApplyPScore and CancelPScore, while the constants use
		// PERSONAL_SCORE. The error code for this registration is handled near the end of the
		// switch, by E_REGISTER_PERSONAL_SCORE.
		case Operation.S_REGISTER_PERSONAL_SCORE:
			commandFactory = new ApplyPScoreCommandFactory();
			break;
		case Operation.S_CANCEL_PERSONAL_SCORE:
			commandFactory = new CancelPScoreCommandFactory();
			break;
		case Operation.S_MATCH_STAGE:
			commandFactory = new MatchStageCommandFactory();
			break;
		case Operation.S_MATCH_UNREGISTER:
			commandFactory = new MatchUnregisterCommandFactory();
			break;
		case Operation.S_MATCH_REGISTER:
			commandFactory = new MatchRegisterCommandFactory();
			break;
		// Constants with the E_ prefix get their own error factory classes, separate from those
		// for the S_ codes they pair with. A caller receives a MatchRegisterErrorCommandFactory
		// here, not a MatchRegisterCommandFactory.
		case Operation.E_MATCH_REGISTER:
			commandFactory = new MatchRegisterErrorCommandFactory();
			break;
		case Operation.S_MATCH_OVER:
			commandFactory = new MatchOverCommandFactory();
			break;
		case Operation.S_MATCH_CANCEL:
			commandFactory = new MatchCancelCommandFactory();
			break;
		case Operation.S_MATCH_DESTROY:
			commandFactory = new MatchDestroyCommandFactory();
			break;
		case Operation.S_MATCH_REGISTER_BY_MANAGER:
			commandFactory = new MatchManagerRegisterCommandFactory();
			break;
		case Operation.S_MATCH_ENTER_QUEUE:
			commandFactory = new MatchQueueCommandFactory();
			break;
		case Operation.E_REGISTER_PERSONAL_SCORE:
			commandFactory = new ApplyPScoreErrorCommandFactory();
			break;
		// The CT game-room codes from here down build classes from the gmcomm and gmgo packages.
		// The two JOIN_ROOM codes among them build factories from the top-level command package.
		case Operation.R_COM_CT_READY:
			commandFactory = new CTGmReadyCommandFactory();
			break;
		case Operation.R_COM_CT_DOGUESS:
			commandFactory = new CTGmDoGuessCommandFactory();
			break;
		case Operation.R_COM_CT_START:
			commandFactory = new CTGmStartCommandFactory();
			break;
		case Operation.S_COM_CT_JOIN_ROOM:
			commandFactory = new JoinMatchRoomCommandFactory();
			break;
		case Operation.S_GO_CT_JOIN_ROOM:
			commandFactory = new GJoinMatchRoomCommandFactory();
			break;
		// Each R_GO_CT_ code maps to a GoCT factory that is separate from the similarly named GoGm
		// factory used for the non-CT code. For example, R_GO_CT_CALCREQ builds
		// GoCTCalcReqCommandFactory while R_GO_CALC builds GoGmCalcReqCommandFactory.
		case Operation.R_GO_CT_GOSTONE:
			commandFactory = new GoCTGStoneCommandFactory();
			break;
		case Operation.R_GO_CT_MKDEAD:
			commandFactory = new GoCTMkDeadCommandFactory();
			break;
		case Operation.R_GO_CT_MKDBLIVE:
			commandFactory = new GoCTMkDbLiveCommandFactory();
			break;
		case Operation.R_GO_CT_CALCOVER:
			commandFactory = new GoCTCalcOverCommandFactory();
			break;
		case Operation.R_GO_CT_CALCRESULT:
			commandFactory = new GoCTCalcResultCommandFactory();
			break;
		case Operation.R_GO_CT_CONTINUE:
			commandFactory = new GoCTContinueCommandFactory();
			break;
		case Operation.R_GO_CT_GMOVER:
			commandFactory = new GoCTGameOverCommandFactory();
			break;
		case Operation.R_GO_CT_USCOMEBACK:
			commandFactory = new GoCTUserCmBackCommandFactory();
			break;
		case Operation.R_GO_CT_CALCREQ:
			commandFactory = new GoCTCalcReqCommandFactory();
			break;
		case Operation.R_GO_CT_CALCRSP:
			commandFactory = new GoCTCalcRspCommandFactory();
			break;
		// Reached for any int that matches no label above, including zero or negative values
		// unless Operation defines such a constant. Unknown codes cause no exception here; the
		// null result is the only signal.
		default:
			commandFactory = null;
			break;
		}

		// The caller owns the returned instance, since nothing here keeps a reference to it. The
		// caller must check for null before using the factory.
		return commandFactory;
	}
}
