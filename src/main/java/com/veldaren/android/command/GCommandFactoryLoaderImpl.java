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

/**
 * Maps a server operation code to the factory for its Go command. Each call builds a new factory
 * instance, so no factory state is shared between calls.
 */
public class GCommandFactoryLoaderImpl implements CommandFactoryLoader {
	@Override
	public CommandFactory createFactory(int OperatCode) {
		// Stays null for any code with no case, so callers must be ready for a null result.
		CommandFactory cmdFactory = null;
		switch (OperatCode) {
		case 107:
			cmdFactory = new GRoomTipCommandFactory();
			break;
		case 606:
			cmdFactory = new GoGmFirstUserCommandFactory();
			break;
		case 607:
			cmdFactory = new GoGmStartLkOnCommandFactory();
			break;
		case 641:
			cmdFactory = new GoGmConsultCommandFactory();
			break;
		case 643:
			cmdFactory = new GoGmConsultRspCommandFactory();
			break;
		// 721 shares the plain stone factory with 701. Most other codes from 722 to 732 are the
		// 702 to 712 code plus 20 and get their own LkOn variant.
		case 701:
		case 721:
			cmdFactory = new GoGmGStoneCommandFactory();
			break;
		case 702:
			cmdFactory = new GoGmRegtReqCommandFactory();
			break;
		case 703:
			cmdFactory = new GoGmRegtRspCommandFactory();
			break;
		case 704:
			cmdFactory = new GoGmPassCommandFactory();
			break;
		case 706:
			cmdFactory = new GoGmSurrendCommandFactory();
			break;
		case 708:
			cmdFactory = new GoGmStdOffReqCommandFactory();
			break;
		case 709:
			cmdFactory = new GoGmStdOffRspCommandFactory();
			break;
		case 712:
			cmdFactory = new GoGmTmOvFlowCommandFactory();
			break;
		// The LkOn codes from 722 to 732 and from 823 to 828 follow a plus-20 offset from their
		// non-LkOn codes. Keep the pairs aligned when adding one.
		case 722:
			cmdFactory = new GoGmRegtReqLkOnCommandFactory();
			break;
		case 723:
			cmdFactory = new GoGmRegtRspLkOnCommandFactory();
			break;
		case 724:
			cmdFactory = new GoGmPassLkOnCommandFactory();
			break;
		case 726:
			cmdFactory = new GoGmSurrendLkOnCommandFactory();
			break;
		case 728:
			cmdFactory = new GoGmStdOffReqLkOnCommandFactory();
			break;
		case 729:
			cmdFactory = new GoGmStdOffRspLkOnCommandFactory();
			break;
		case 732:
			cmdFactory = new GoGmTmOvFlowLkOnCommandFactory();
			break;
		// The 803 to 808 block has no 801 or 802 case, and 845/847 sit apart from it. Those two
		// codes therefore reach the calc request and response factories, not this block.
		case 803:
			cmdFactory = new GoGmMkDeadCommandFactory();
			break;
		case 804:
			cmdFactory = new GoGmCalcOverCommandFactory();
			break;
		case 805:
			cmdFactory = new GoGmCalcResultCommandFactory();
			break;
		case 806:
			cmdFactory = new GoGmCalcRstAgreeCommandFactory();
			break;
		case 807:
			cmdFactory = new GoGmContinueCommandFactory();
			break;
		case 808:
			cmdFactory = new GoGmMkDbLiveCommandFactory();
			break;
		case 823:
			cmdFactory = new GoGmMkDeadLkOnCommandFactory();
			break;
		case 824:
			cmdFactory = new GoGmCalcOverLkOnCommandFactory();
			break;
		case 826:
			cmdFactory = new GoGmCalcRstAgreeLkOnCommandFactory();
			break;
		case 827:
			cmdFactory = new GoGmContinueLkOnCommandFactory();
			break;
		case 828:
			cmdFactory = new GoGmMkDbLiveLkOnCommandFactory();
			break;
		case 843:
			cmdFactory = new GoGmOribtInfoCommandFactory();
			break;
		case 845:
			cmdFactory = new GoGmCalcReqCommandFactory();
			break;
		case 847:
			cmdFactory = new GoGmCalcRspCommandFactory();
			break;
		case 909:
			cmdFactory = new GJoinRoomCommandFactory();
			break;
		case 913:
			cmdFactory = new CreateGoRoomCommandFactory();
			break;
		// Codes 1122 to 1152 all go to GoBoc factories; 1158 is the live-room join and is not a
		// GoBoc factory.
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
		case 1158:
			cmdFactory = new GJoinLiveRoomCommandFactory();
			break;
		case 1201:
			cmdFactory = new GResumeRoomCommandFactory();
			break;
		case 1202:
			cmdFactory = new GoGmUserCmBackCommandFactory();
			break;
		// The 51xx range maps to match-room join and the GoCT factories. These are separate
		// classes from the GoGm ones with similar names.
		case 5100:
			cmdFactory = new GJoinMatchRoomCommandFactory();
			break;
		case 5102:
			cmdFactory = new GoCTGStoneCommandFactory();
			break;
		case 5108:
			cmdFactory = new GoCTMkDeadCommandFactory();
			break;
		case 5110:
			cmdFactory = new GoCTMkDbLiveCommandFactory();
			break;
		case 5112:
			cmdFactory = new GoCTCalcOverCommandFactory();
			break;
		case 5114:
			cmdFactory = new GoCTCalcResultCommandFactory();
			break;
		case 5117:
			cmdFactory = new GoCTContinueCommandFactory();
			break;
		case 5121:
			cmdFactory = new GoCTGameOverCommandFactory();
			break;
		case 5122:
			cmdFactory = new GoCTUserCmBackCommandFactory();
			break;
		case 5131:
			cmdFactory = new GoCTCalcReqCommandFactory();
			break;
		case 5133:
			cmdFactory = new GoCTCalcRspCommandFactory();
			break;

		// Unknown codes fall through here and return null instead of throwing.
		default:
			break;
		}
		return cmdFactory;
	}

}
