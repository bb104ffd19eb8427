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

/**
 * A stateless, package-private mapping from an int command code to a factory. It holds no fields,
 * so concurrent calls share nothing. Each call builds a new factory, so callers never receive the
 * same instance twice.
 */
final class CommandFactoryLookup {

	/**
	 * Returns a new factory for the given server command code, or null if the code is unknown.
	 */
	public static final CommandFactory forCommandCode(final int commandCode) {
		CommandFactory commandFactory = null;

		// The cases are not in numeric order (909, 2007, 732 and 824 sit out of sequence), and
		// Java rejects a duplicated case label at compile time. Search the whole switch for a code
		// before adding it. Dispatch never depends on the order in which cases are written.
		switch (commandCode) {
		// -1 is the only negative code mapped. Any other negative value reaches the default branch
		// and yields null.
		case -1:
			commandFactory = new ErrorCommandFactory();
			break;
		case 1:
			commandFactory = new PlatformLoginCommandFactory();
			break;
		case 10:
			commandFactory = new GuestLoginCommandFactory();
			break;
		case 40:
			commandFactory = new GmOvRwdIfCommandFactory();
			break;
		case 54:
			commandFactory = new UpdateUserCommandFactory();
			break;
		case 83:
			commandFactory = new GmRmDRdyOrNotCommandFactory();
			break;
		case 85:
			commandFactory = new GmRmPairOkCommandFactory();
			break;
		case 87:
			commandFactory = new GmRmRdyUsListCommandFactory();
			break;
		case 89:
			commandFactory = new FastCoupleCommandFactory();
			break;
		case 101:
			commandFactory = new UserListCommandFactory();
			break;
		case 102:
			commandFactory = new RoomListCommandFactory();
			break;
		case 105:
			commandFactory = new UserInfoCommandFactory();
			break;
		case 106:
			commandFactory = new UserLogoutCommandFactory();
			break;
		case 107:
			commandFactory = new RoomTipCommandFactory();
			break;
		case 108:
			commandFactory = new RoomSummaryCommandFactory();
			break;
		case 115:
			commandFactory = new LoginFinishedCommandFactory();
			break;
		case 118:
			commandFactory = new UserPropertyCommandFactory();
			break;
		case 119:
			commandFactory = new RoomPropertyCommandFactory();
			break;
		case 252:
			commandFactory = new ApplyGPlayCommandFactory();
			break;
		case 302:
			commandFactory = new GateRegisterCommandFactory();
			break;
		case 304:
			commandFactory = new GateCheckIdCommandFactory();
			break;
		case 306:
			commandFactory = new GateCheckAliasCommandFactory();
			break;
		case 606:
			commandFactory = new GoGmFirstUserCommandFactory();
			break;
		case 607:
			commandFactory = new GoGmStartLkOnCommandFactory();
			break;
		case 909:
			commandFactory = new GJoinRoomCommandFactory();
			break;
		case 641:
			commandFactory = new GoGmConsultCommandFactory();
			break;
		case 643:
			commandFactory = new GoGmConsultRspCommandFactory();
			break;
		case 701:
			commandFactory = new GoGmGStoneCommandFactory();
			break;
		// Codes 701 and 721 both build the plain GoGmGStoneCommandFactory. 721 is deliberately not
		// a LkOn variant, unlike 722 to 732, so it must not be folded into that series by the +20
		// rule.
		case 721:
			commandFactory = new GoGmGStoneCommandFactory();
			break;
		case 702:
			commandFactory = new GoGmRegtReqCommandFactory();
			break;
		case 703:
			commandFactory = new GoGmRegtRspCommandFactory();
			break;
		case 704:
			commandFactory = new GoGmPassCommandFactory();
			break;
		case 706:
			commandFactory = new GoGmSurrendCommandFactory();
			break;
		case 708:
			commandFactory = new GoGmStdOffReqCommandFactory();
			break;
		case 709:
			commandFactory = new GoGmStdOffRspCommandFactory();
			break;
		case 712:
			commandFactory = new GoGmTmOvFlowCommandFactory();
			break;
		// The LkOn factories in the 7xx range are keyed at the plain code plus 20, e.g. 702 to
		// 722, 704 to 724 and 712 to 732. A new pair should keep that offset, since nothing here
		// enforces it.
		case 722:
			commandFactory = new GoGmRegtReqLkOnCommandFactory();
			break;
		case 723:
			commandFactory = new GoGmRegtRspLkOnCommandFactory();
			break;
		case 724:
			commandFactory = new GoGmPassLkOnCommandFactory();
			break;
		case 726:
			commandFactory = new GoGmSurrendLkOnCommandFactory();
			break;
		case 732:
			commandFactory = new GoGmTmOvFlowLkOnCommandFactory();
			break;
		case 728:
			commandFactory = new GoGmStdOffReqLkOnCommandFactory();
			break;
		case 729:
			commandFactory = new GoGmStdOffRspLkOnCommandFactory();
			break;
		case 803:
			commandFactory = new GoGmMkDeadCommandFactory();
			break;
		case 804:
			commandFactory = new GoGmCalcOverCommandFactory();
			break;
		case 805:
			commandFactory = new GoGmCalcResultCommandFactory();
			break;
		case 806:
			commandFactory = new GoGmCalcRstAgreeCommandFactory();
			break;
		case 807:
			commandFactory = new GoGmContinueCommandFactory();
			break;
		case 808:
			commandFactory = new GoGmMkDbLiveCommandFactory();
			break;
		// The 8xx LkOn factories follow the same +20 rule (803 to 823, 804 to 824, 806 to 826, 807
		// to 827, 808 to 828). 805 has no LkOn counterpart in this table.
		case 824:
			commandFactory = new GoGmCalcOverLkOnCommandFactory();
			break;
		case 823:
			commandFactory = new GoGmMkDeadLkOnCommandFactory();
			break;
		// 2007 sits among the 8xx cases but maps to a gmcomm factory,
		// GmRmSMngerJdgRstCommandFactory.
		case 2007:
			commandFactory = new GmRmSMngerJdgRstCommandFactory();
			break;
		case 826:
			commandFactory = new GoGmCalcRstAgreeLkOnCommandFactory();
			break;
		case 827:
			commandFactory = new GoGmContinueLkOnCommandFactory();
			break;
		case 828:
			commandFactory = new GoGmMkDbLiveLkOnCommandFactory();
			break;
		case 843:
			commandFactory = new GoGmOribtInfoCommandFactory();
			break;
		case 845:
			commandFactory = new GoGmCalcReqCommandFactory();
			break;
		case 847:
			commandFactory = new GoGmCalcRspCommandFactory();
			break;
		case 907:
			commandFactory = new GmRmUsInCommandFactory();
			break;
		case 913:
			commandFactory = new CreateGoRoomCommandFactory();
			break;
		case 990:
			commandFactory = new GmRmUsOutCommandFactory();
			break;
		case 991:
			commandFactory = new DestroyRoomCommandFactory();
			break;
		case 1200:
			commandFactory = new GmUserDisnetCommandFactory();
			break;
		case 1201:
			commandFactory = new GResumeRoomCommandFactory();
			break;
		case 1202:
			commandFactory = new GoGmUserCmBackCommandFactory();
			break;
		case 1204:
			commandFactory = new GoGmUsDisnetTmOverCommandFactory();
			break;
		// Codes 1205 and 830 share one branch by falling through. Both yield a
		// GoGmDbUserDisnetCommandFactory, so moving either label or adding a break between them
		// splits their handling.
		case 1205:
		case 830:
			commandFactory = new GoGmDbUserDisnetCommandFactory();
			break;
		// Heartbeat codes 2102 and 2103 each get their own factory class. Neither falls back to a
		// shared one.
		case 2102:
			commandFactory = new HeartBeat1CommandFactory();
			break;
		case 2103:
			commandFactory = new HeartBeat2CommandFactory();
			break;
		case 3001:
			commandFactory = new CurrencyInfoCommandFactory();
			break;
		case 3582:
			commandFactory = new MatchListCommandFactory();
			break;
		case 3801:
			commandFactory = new MatchApplyCommandFactory();
			break;
		case 3552:
			commandFactory = new ApplyPScoreCommandFactory();
			break;
		case 3554:
			commandFactory = new CancelPScoreCommandFactory();
			break;
		case 3811:
			commandFactory = new MatchStageCommandFactory();
			break;
		case 3814:
			commandFactory = new MatchUnregisterCommandFactory();
			break;
		case 3817:
			commandFactory = new MatchRegisterCommandFactory();
			break;
		case 3818:
			commandFactory = new MatchRegisterErrorCommandFactory();
			break;
		case 3845:
			commandFactory = new MatchOverCommandFactory();
			break;
		case 3851:
			commandFactory = new MatchCancelCommandFactory();
			break;
		case 3854:
			commandFactory = new MatchDestroyCommandFactory();
			break;
		case 3859:
			commandFactory = new MatchManagerRegisterCommandFactory();
			break;
		case 3864:
			commandFactory = new MatchQueueCommandFactory();
			break;
		case 4551:
			commandFactory = new ApplyPScoreErrorCommandFactory();
			break;
		// 5001, 5002 and 5004 map to the CTGm factories, while 5005 in the same block maps to
		// JoinMatchRoomCommandFactory. Contiguous numbers here do not mean a shared family.
		case 5001:
			commandFactory = new CTGmReadyCommandFactory();
			break;
		case 5002:
			commandFactory = new CTGmDoGuessCommandFactory();
			break;
		case 5004:
			commandFactory = new CTGmStartCommandFactory();
			break;
		case 5005:
			commandFactory = new JoinMatchRoomCommandFactory();
			break;
		case 5100:
			commandFactory = new GJoinMatchRoomCommandFactory();
			break;
		// The 51xx codes map to GoCT factories whose names mirror GoGm factories handled above.
		// Their codes follow no fixed offset from the GoGm ones, so each must be looked up by
		// name, not computed.
		case 5102:
			commandFactory = new GoCTGStoneCommandFactory();
			break;
		case 5108:
			commandFactory = new GoCTMkDeadCommandFactory();
			break;
		case 5110:
			commandFactory = new GoCTMkDbLiveCommandFactory();
			break;
		case 5112:
			commandFactory = new GoCTCalcOverCommandFactory();
			break;
		case 5114:
			commandFactory = new GoCTCalcResultCommandFactory();
			break;
		case 5117:
			commandFactory = new GoCTContinueCommandFactory();
			break;
		case 5121:
			commandFactory = new GoCTGameOverCommandFactory();
			break;
		case 5122:
			commandFactory = new GoCTUserCmBackCommandFactory();
			break;
		case 5131:
			commandFactory = new GoCTCalcReqCommandFactory();
			break;
		case 5133:
			commandFactory = new GoCTCalcRspCommandFactory();
			break;
		// Any code not listed, including 0, ends here, and the method returns null. Callers must
		// check for null before creating a command from the result.
		default:
			commandFactory = null;
			break;
		}

		return commandFactory;
	}
}
