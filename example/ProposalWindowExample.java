import com.jalmenex.life.appointment.helper.ProposalsCalculationHelper;
import com.jalmenex.life.participant.dto.InstitutionConfig;
import com.jalmenex.life.participant.dto.InstitutionConfigOption;

/**
 * Prints the window in which appointments are proposed for an institution with the given lead time (such as 2d or
 * 12h) and proposal period in days (0 for no cap).
 */
public class ProposalWindowExample {

	public static void main(String[] args) {
		InstitutionConfig config = new InstitutionConfig();
		config.getProperties().put(InstitutionConfigOption.leadTime.name(), args[0]);
		config.getProperties().put(InstitutionConfigOption.proposalPeriod.name(), args[1]);

		System.out.println("earliest proposal: " + ProposalsCalculationHelper.getProposalOffset(config));
		System.out.println("last proposal date: " + ProposalsCalculationHelper.adjustEndDate(null, config, null));
	}
}
