/*
 * Fills BitKeyNode's shared entry list with 450 nodes built from fixed 64-bit constants, then
 * points BitKeyNode's static shift table at a new array. Its single entry point, initSeeds, is
 * called from BitKeyNode's static block after fillEntries and before count is set and the list is
 * sorted, so these nodes are counted and reordered along with whatever the list already held. Each
 * constructor captures the shift array current at its call, so the clones between batches decide
 * which array object each node holds. The list and the table are BitKeyNode statics reached
 * through static imports, and assigning shifts2 here writes BitKeyNode's own field.
 */
package com.selvotec.plugin.common;

import static com.selvotec.plugin.common.BitKeyNode.entries;
import static com.selvotec.plugin.common.BitKeyNode.rethrow;
import static com.selvotec.plugin.common.BitKeyNode.shifts2;

/**
 * The seed nodes of {@link BitKeyNode}'s entry table, added after the keyed ones, and the final shift table.
 */
final class BitKeyNodeSeeds {
    /**
     * Only static members live here; the private constructor keeps the class from being
     * instantiated.
     */
    private BitKeyNodeSeeds() {
    }

    // Registers the seed entries; the shift table is cloned between batches and replaced at the end.
    static void initSeeds() {
        // The method assumes entries and shifts were set up before it runs. Calling it twice
        // appends all 450 entries again, because nothing here checks for duplicates or clears the
        // list.
        try {
            // Position in the list follows call order. Starting from an empty list, this batch
            // fills indices 0 to 74. Inserting, removing or reordering any line shifts the index
            // of every entry after it. entries must already be non-null here, or the first add
            // fails before any entry is built.
            entries.add(new BitKeyNode(4536318841208904843L));
            // Each constructor call stores its constant unchanged as the node's key, takes powers
            // as its bit masks and keeps the shift array that is current at that instant. mask
            // starts at zero and next at null, so until setMask or append is called on a seed, mix
            // only XORs mixValue into that seed's own key.
            entries.add(new BitKeyNode(-7726238252293682758L));
            entries.add(new BitKeyNode(2595376152313792850L));
            entries.add(new BitKeyNode(1510130541895823749L));
            entries.add(new BitKeyNode(8332666972431990528L));
            entries.add(new BitKeyNode(-2501382659113037360L));
            entries.add(new BitKeyNode(-9127485659411854549L));
            // Nodes are compared by extracted bits, not by raw key: equals looks at bits 0..55
            // after shifting and hashCode at bits 0..7, so adds with different constants can still
            // produce equal nodes. The list keeps both either way, because ArrayList.add does no
            // equality check; equality only matters to code that puts nodes in hashed collections
            // or compares them.
            entries.add(new BitKeyNode(412552282982262158L));
            entries.add(new BitKeyNode(-8152862062813918495L));
            entries.add(new BitKeyNode(2191287849669307274L));
            entries.add(new BitKeyNode(-3820077869567266251L));
            entries.add(new BitKeyNode(8641485906278993835L));
            entries.add(new BitKeyNode(-8063547746384478820L));
            entries.add(new BitKeyNode(3731687187073237682L));
            // For hashCode, bitsBelow(8) asks for bits 0..7, so extractBits shifts left by 56 and
            // then right by 56, leaving a value in 0..255; for equals, bits 0..55 means left by 8
            // and then right by 8. Which key bits feed those ranges depends on the table the node
            // captured, not on the constant's raw low bits.
            entries.add(new BitKeyNode(5951564096809865229L));
            entries.add(new BitKeyNode(-6118742573820841376L));
            entries.add(new BitKeyNode(-1053954318267185646L));
            entries.add(new BitKeyNode(-4411995580020077776L));
            entries.add(new BitKeyNode(5015986092202401350L));
            entries.add(new BitKeyNode(8825690598449894378L));
            entries.add(new BitKeyNode(4799921186082374091L));
            entries.add(new BitKeyNode(-821082275356386624L));
            // As a worked case, if a captured table held 4 at index 10 and -6 at index 1, a key
            // with only bits 10 and 1 set would give bit 6 plus bit 7, value 192, before the range
            // shifts. Bits that two entries send to the same position are ORed together, so
            // distinct keys can collapse to one result.
            entries.add(new BitKeyNode(288172422101509291L));
            entries.add(new BitKeyNode(5198183600842072569L));
            entries.add(new BitKeyNode(1090218473935321399L));
            entries.add(new BitKeyNode(8267141058402104040L));
            entries.add(new BitKeyNode(3303260569189039623L));
            entries.add(new BitKeyNode(6995966477992764565L));
            entries.add(new BitKeyNode(-3604859854015348601L));
            entries.add(new BitKeyNode(3761755026192493666L));
            entries.add(new BitKeyNode(2437041668793005458L));
            entries.add(new BitKeyNode(2080757017083875994L));
            // Call order here is not the final order. Once this method returns, BitKeyNode's
            // static block sets count to the list size and sorts the whole list with precedes,
            // comparing bits 56..63 of each node through its own captured table. merge takes the
            // earlier item on a tie, so the order of these adds matters only among nodes whose
            // high byte comes out the same.
            entries.add(new BitKeyNode(-1111800987432322856L));
            entries.add(new BitKeyNode(4936731289062236391L));
            entries.add(new BitKeyNode(716149456843195102L));
            entries.add(new BitKeyNode(-3442306290124795042L));
            entries.add(new BitKeyNode(585025854689271955L));
            entries.add(new BitKeyNode(-4243146563254820521L));
            entries.add(new BitKeyNode(9220022234763015006L));
            entries.add(new BitKeyNode(7622071066677234490L));
            entries.add(new BitKeyNode(-3368063029708863528L));
            entries.add(new BitKeyNode(2302512064563265438L));
            // For the sort, bits(56, 63) shifts left by 0 and right by 56, giving 0..255. A node
            // whose high byte comes out as 3 precedes one at 7, since 3 - 7 = -4 is not above
            // zero, while the node at 7 does not precede the one at 3.
            entries.add(new BitKeyNode(-276631969333606607L));
            entries.add(new BitKeyNode(-8571970289464739011L));
            entries.add(new BitKeyNode(471398949561248949L));
            entries.add(new BitKeyNode(7248044049689575142L));
            entries.add(new BitKeyNode(-3049701733506265231L));
            entries.add(new BitKeyNode(6975069058758725046L));
            entries.add(new BitKeyNode(6417370636229678144L));
            entries.add(new BitKeyNode(176639763949719271L));
            entries.add(new BitKeyNode(4169118099883126171L));
            entries.add(new BitKeyNode(-2460567278562640212L));
            // After the sort, intern can hand these nodes back: a lookup whose bits 50..63 give an
            // index below count returns entries.get(index), which is the node at that sorted
            // position, not the node added at that call position.
            entries.add(new BitKeyNode(-493686960366395251L));
            entries.add(new BitKeyNode(-1466323329452665531L));
            entries.add(new BitKeyNode(5208926152907130484L));
            entries.add(new BitKeyNode(1448966714589336427L));
            entries.add(new BitKeyNode(-5950776163259471993L));
            entries.add(new BitKeyNode(7137684213998121132L));
            entries.add(new BitKeyNode(403820444779875452L));
            entries.add(new BitKeyNode(9188247953630165042L));
            entries.add(new BitKeyNode(-3625957748060130762L));
            entries.add(new BitKeyNode(-434442291358204460L));
            // intern computes its index with the static table as it stands when intern runs, not
            // with any table a seed captured. After this method that means the array assigned at
            // its end, unless something assigns shifts2 again.
            entries.add(new BitKeyNode(2300365728898328209L));
            entries.add(new BitKeyNode(-4163855316681137268L));
            entries.add(new BitKeyNode(6477681104353654988L));
            entries.add(new BitKeyNode(9178096444614042041L));
            entries.add(new BitKeyNode(5879202219115830939L));
            entries.add(new BitKeyNode(-8905841030175467173L));
            entries.add(new BitKeyNode(7822626788641732760L));
            entries.add(new BitKeyNode(7789150722950708220L));
            entries.add(new BitKeyNode(-8979857302477650427L));
            entries.add(new BitKeyNode(3200283362886347453L));
            entries.add(new BitKeyNode(-4001684651501830445L));
            entries.add(new BitKeyNode(71152274142475632L));
            // Every node of this first batch holds the very same array object. A caller that
            // changes an element of the array returned by getShifts on one of them changes how all
            // of them, and any other holder of that object, extract bits.
            entries.add(new BitKeyNode(-1114147548150402200L));
            // From here on, shifts is a fresh array with the same contents as before. Any
            // reference taken earlier, such as by a constructor in the batch above, still points
            // to the old array. The 75 entries above were all built while the original array was
            // current. Moving this line up or down changes which entries run against which array
            // object, though not the values they see. If shifts is null at this point, the 75
            // entries are already in the list when the NullPointerException is thrown.
            shifts2 = shifts2.clone();
            // The second batch has 81 entries, which are indices 75 to 155 when the list started
            // empty.
            entries.add(new BitKeyNode(2076028786427178323L));
            // Object.clone on an int array copies every element into a new array. This batch and
            // the one before therefore read equal shift values, yet a write through getShifts on a
            // node of one batch leaves the other batch's array untouched.
            entries.add(new BitKeyNode(-1700586115507654916L));
            entries.add(new BitKeyNode(-8926645512676051263L));
            entries.add(new BitKeyNode(-2303035166571135602L));
            entries.add(new BitKeyNode(-2041601477426326358L));
            entries.add(new BitKeyNode(1885660623860272147L));
            entries.add(new BitKeyNode(-3975241581835089294L));
            entries.add(new BitKeyNode(-7728040107973386157L));
            entries.add(new BitKeyNode(3368857790911225692L));
            entries.add(new BitKeyNode(-4163281221031236030L));
            entries.add(new BitKeyNode(-2427186540074993603L));
            entries.add(new BitKeyNode(3013649760792286690L));
            entries.add(new BitKeyNode(-5896450377868475359L));
            entries.add(new BitKeyNode(-3231202258321861684L));
            entries.add(new BitKeyNode(8780104247836489790L));
            entries.add(new BitKeyNode(7690234487721734829L));
            entries.add(new BitKeyNode(3793572695475050504L));
            entries.add(new BitKeyNode(-447428528418006846L));
            // Because BitKeyNode's static block calls initSeeds, these constructors run while
            // BitKeyNode itself is still being initialised. The JVM lets the initialising thread
            // go on, and powers is already filled because its loop comes first in that block.
            // Other threads that need BitKeyNode wait until the whole static block has finished.
            entries.add(new BitKeyNode(-7586970072314967540L));
            entries.add(new BitKeyNode(5265736961217913574L));
            entries.add(new BitKeyNode(-2155002431968365970L));
            entries.add(new BitKeyNode(-8554355239681804436L));
            entries.add(new BitKeyNode(-747544980925100172L));
            entries.add(new BitKeyNode(-4305637635081902685L));
            entries.add(new BitKeyNode(-9087006276337807583L));
            entries.add(new BitKeyNode(-7599387159438394652L));
            entries.add(new BitKeyNode(-923431291234362762L));
            entries.add(new BitKeyNode(1868227419251225969L));
            entries.add(new BitKeyNode(-7200511315834939126L));
            entries.add(new BitKeyNode(-4464345196094364909L));
            entries.add(new BitKeyNode(-7019963933158047420L));
            entries.add(new BitKeyNode(-6957324450153532162L));
            entries.add(new BitKeyNode(-1523603168055685701L));
            entries.add(new BitKeyNode(4879451108903435638L));
            entries.add(new BitKeyNode(8610825734291477652L));
            entries.add(new BitKeyNode(-1119937036438956760L));
            entries.add(new BitKeyNode(-5383268368981289808L));
            entries.add(new BitKeyNode(5140497361136936232L));
            // A later mix on a seed returns bits 8..55 read through its captured table, then
            // replaces the key with key XOR mixValue XOR mask. With mask still zero, mixing twice
            // with the same value restores the key: key 12 mixed with 5 gives 9, and 9 mixed with
            // 5 gives 12 again.
            entries.add(new BitKeyNode(6344275129568551821L));
            entries.add(new BitKeyNode(-357047895480515181L));
            entries.add(new BitKeyNode(2996910243593694792L));
            entries.add(new BitKeyNode(-3430823950336236672L));
            entries.add(new BitKeyNode(-740677362700532647L));
            entries.add(new BitKeyNode(466357252628053690L));
            entries.add(new BitKeyNode(3942433584611489L));
            entries.add(new BitKeyNode(-8114553561508689231L));
            entries.add(new BitKeyNode(-4376967490906193500L));
            entries.add(new BitKeyNode(8869391888488886559L));
            entries.add(new BitKeyNode(-9010903213056810195L));
            entries.add(new BitKeyNode(-6723178954980217367L));
            entries.add(new BitKeyNode(1875921961310610390L));
            entries.add(new BitKeyNode(6216931906238568739L));
            entries.add(new BitKeyNode(-9185754247017873258L));
            entries.add(new BitKeyNode(-8665623278728636862L));
            entries.add(new BitKeyNode(-6151051993031006567L));
            entries.add(new BitKeyNode(-60147560403441566L));
            entries.add(new BitKeyNode(2565300836256599438L));
            entries.add(new BitKeyNode(-3408508036739022837L));
            // Seeds start unchained. If append later links a second node after one of them, mix on
            // the first also mixes the second with the same value; append walks to the end of the
            // chain and refuses only the node itself.
            entries.add(new BitKeyNode(-674429672487666060L));
            entries.add(new BitKeyNode(-3160604432856359494L));
            entries.add(new BitKeyNode(946643590661380382L));
            entries.add(new BitKeyNode(-654471164162732686L));
            entries.add(new BitKeyNode(1228131408450810425L));
            entries.add(new BitKeyNode(-7297739709727277664L));
            entries.add(new BitKeyNode(-79569312582676251L));
            entries.add(new BitKeyNode(-2086556075224680167L));
            entries.add(new BitKeyNode(7762680161182984181L));
            entries.add(new BitKeyNode(-6229699889093749216L));
            entries.add(new BitKeyNode(3062429020894690504L));
            entries.add(new BitKeyNode(5169716886917535335L));
            entries.add(new BitKeyNode(8251474935448285478L));
            entries.add(new BitKeyNode(-5324094652049616474L));
            entries.add(new BitKeyNode(-7982247753642020186L));
            // Nodes made by combine go through createNode rather than intern. They are never added
            // to this list and never returned by a lookup, and they capture whichever table is
            // current when combine runs.
            entries.add(new BitKeyNode(-3213593752526014661L));
            entries.add(new BitKeyNode(-7904325489765279447L));
            entries.add(new BitKeyNode(-4921414155960255369L));
            entries.add(new BitKeyNode(-139806402122880500L));
            entries.add(new BitKeyNode(4888474731715577962L));
            entries.add(new BitKeyNode(-5807635510822888926L));
            entries.add(new BitKeyNode(-1994853901984602427L));
            entries.add(new BitKeyNode(7217219245152896191L));
            // This is the second reference swap. The 81 entries of the batch above were built
            // against the array installed at the first swap, not this one.
            shifts2 = shifts2.clone();
            // The third batch has 65 entries, which are indices 156 to 220 when the list started
            // empty.
            entries.add(new BitKeyNode(-3111998787306932243L));
            // intern clones the table whenever the list size is a multiple of 128 before it adds a
            // node. These adds go straight to the list and never pass that check, so during
            // seeding only the explicit clones in this method swap the table.
            entries.add(new BitKeyNode(-7896377002417241493L));
            entries.add(new BitKeyNode(-1217835520220001557L));
            entries.add(new BitKeyNode(-5825106776247976280L));
            entries.add(new BitKeyNode(7814989717437292139L));
            entries.add(new BitKeyNode(7533673233743567656L));
            entries.add(new BitKeyNode(-6728015646348427360L));
            entries.add(new BitKeyNode(956910298906416378L));
            entries.add(new BitKeyNode(8912642313312542379L));
            entries.add(new BitKeyNode(-9157462185917793576L));
            entries.add(new BitKeyNode(8473928574131539973L));
            entries.add(new BitKeyNode(6892270795210921653L));
            entries.add(new BitKeyNode(2582478542374327595L));
            entries.add(new BitKeyNode(2300907398928716126L));
            entries.add(new BitKeyNode(1712321817818218081L));
            entries.add(new BitKeyNode(-2167798704409126355L));
            entries.add(new BitKeyNode(3591057476493583401L));
            entries.add(new BitKeyNode(3723072503755347784L));
            entries.add(new BitKeyNode(-6453837450882482027L));
            entries.add(new BitKeyNode(-7586900982330032297L));
            entries.add(new BitKeyNode(-4014524436178451191L));
            entries.add(new BitKeyNode(-978656561175109253L));
            // ArrayList.add grows the backing array as needed, so the list may reallocate several
            // times over these 450 adds; only references move, and the nodes themselves are not
            // copied.
            entries.add(new BitKeyNode(-4111618795623676494L));
            entries.add(new BitKeyNode(9016009096780442762L));
            entries.add(new BitKeyNode(-6083557970845623364L));
            entries.add(new BitKeyNode(3694069717402973784L));
            entries.add(new BitKeyNode(8990377228061862909L));
            entries.add(new BitKeyNode(-1888786808430450067L));
            entries.add(new BitKeyNode(8821358572551874057L));
            entries.add(new BitKeyNode(2417605891806522480L));
            entries.add(new BitKeyNode(4817588815411227944L));
            entries.add(new BitKeyNode(5529098156661173623L));
            entries.add(new BitKeyNode(7922748733938014979L));
            entries.add(new BitKeyNode(-3989313932343618731L));
            entries.add(new BitKeyNode(4378422601036871433L));
            entries.add(new BitKeyNode(6781571266508002274L));
            entries.add(new BitKeyNode(-2180285062961814664L));
            entries.add(new BitKeyNode(-6747380447368161039L));
            entries.add(new BitKeyNode(-5828288865270709215L));
            entries.add(new BitKeyNode(-3117653681605775618L));
            entries.add(new BitKeyNode(-1029284413591504159L));
            entries.add(new BitKeyNode(1997601034047606665L));
            // With count at, say, 600 after class setup, a hash index of 599 returns the last
            // sorted node, while an index of 600 builds and appends a new node instead.
            entries.add(new BitKeyNode(7992526691036092703L));
            entries.add(new BitKeyNode(-1252410130909841256L));
            entries.add(new BitKeyNode(-3415166254474510580L));
            entries.add(new BitKeyNode(-6954134711893096735L));
            entries.add(new BitKeyNode(-2612236447566885191L));
            entries.add(new BitKeyNode(8116759904257760868L));
            entries.add(new BitKeyNode(2998368506408691509L));
            entries.add(new BitKeyNode(-3947235053417297784L));
            entries.add(new BitKeyNode(2201695594690056438L));
            entries.add(new BitKeyNode(-4815867903544688711L));
            entries.add(new BitKeyNode(-6850397379070848659L));
            entries.add(new BitKeyNode(-7014807201394483356L));
            entries.add(new BitKeyNode(-8741625227665341853L));
            entries.add(new BitKeyNode(-777340051608201557L));
            entries.add(new BitKeyNode(-552969950025712345L));
            entries.add(new BitKeyNode(-7506977448319493904L));
            entries.add(new BitKeyNode(478482398912924405L));
            entries.add(new BitKeyNode(4036231842936512615L));
            entries.add(new BitKeyNode(-5728420652358810927L));
            entries.add(new BitKeyNode(3707164290184394419L));
            entries.add(new BitKeyNode(-2490617538015658383L));
            entries.add(new BitKeyNode(-44029401960181641L));
            entries.add(new BitKeyNode(-1569567164154349311L));
            // This is the third reference swap. The contents are still equal to those of the array
            // held at the start of the method.
            shifts2 = shifts2.clone();
            // The fourth and largest batch has 140 entries, which are indices 221 to 360 when the
            // list started empty.
            entries.add(new BitKeyNode(2428403114885568050L));
            entries.add(new BitKeyNode(-3005232182266727082L));
            entries.add(new BitKeyNode(7838329665849062171L));
            entries.add(new BitKeyNode(-3336691423664171061L));
            entries.add(new BitKeyNode(2290172072922662289L));
            entries.add(new BitKeyNode(2999012561888804200L));
            entries.add(new BitKeyNode(-3189137934991357259L));
            // This batch's 140 nodes share one array object with each other and with no node from
            // any other batch.
            entries.add(new BitKeyNode(5165812961751504655L));
            entries.add(new BitKeyNode(1473872578206772837L));
            entries.add(new BitKeyNode(812595769130841660L));
            entries.add(new BitKeyNode(4599617368833821301L));
            entries.add(new BitKeyNode(-3071108994987534471L));
            entries.add(new BitKeyNode(-1884651248073722422L));
            entries.add(new BitKeyNode(-146353671188072224L));
            entries.add(new BitKeyNode(-1487167644467912577L));
            entries.add(new BitKeyNode(912494698057494126L));
            entries.add(new BitKeyNode(8645610445409807330L));
            entries.add(new BitKeyNode(-644893364427584403L));
            entries.add(new BitKeyNode(-1529771477214297399L));
            entries.add(new BitKeyNode(6005887320349564385L));
            entries.add(new BitKeyNode(-5479545743398568925L));
            entries.add(new BitKeyNode(8174920480368231186L));
            // A throw from here leaves BitKeyNode's static block, so BitKeyNode's class
            // initialisation fails. An exception that is not an Error reaches the first user
            // wrapped in ExceptionInInitializerError, and later attempts to use BitKeyNode get
            // NoClassDefFoundError.
            entries.add(new BitKeyNode(3091095123180523348L));
            entries.add(new BitKeyNode(5977654099036646748L));
            entries.add(new BitKeyNode(137213729920548846L));
            entries.add(new BitKeyNode(8998441873334591269L));
            entries.add(new BitKeyNode(8153628497657265585L));
            entries.add(new BitKeyNode(-9076297149511981453L));
            entries.add(new BitKeyNode(402686966506096113L));
            entries.add(new BitKeyNode(-3308589257664209588L));
            entries.add(new BitKeyNode(-3841196614786679631L));
            entries.add(new BitKeyNode(9210743822348034764L));
            entries.add(new BitKeyNode(8034664115537723297L));
            entries.add(new BitKeyNode(9019303708949315421L));
            entries.add(new BitKeyNode(687227822342510037L));
            entries.add(new BitKeyNode(-8235591539278272512L));
            entries.add(new BitKeyNode(-2393455501447939133L));
            entries.add(new BitKeyNode(-3383879468318814546L));
            entries.add(new BitKeyNode(-4113236932739603115L));
            entries.add(new BitKeyNode(6788125860136068882L));
            entries.add(new BitKeyNode(6630110951206505908L));
            entries.add(new BitKeyNode(-249719053051698379L));
            entries.add(new BitKeyNode(7578518827472733975L));
            entries.add(new BitKeyNode(2195176315110117973L));
            entries.add(new BitKeyNode(7281202977295854993L));
            entries.add(new BitKeyNode(6739546617215943078L));
            entries.add(new BitKeyNode(-8562782057037033670L));
            entries.add(new BitKeyNode(-801849165913990330L));
            entries.add(new BitKeyNode(6512997792241295814L));
            entries.add(new BitKeyNode(2373718785645635668L));
            entries.add(new BitKeyNode(4121468490353580570L));
            entries.add(new BitKeyNode(-1757889441560452289L));
            entries.add(new BitKeyNode(1228230339184794103L));
            entries.add(new BitKeyNode(-5611827772221081645L));
            entries.add(new BitKeyNode(-5515950104569321085L));
            entries.add(new BitKeyNode(-7227418076379037031L));
            entries.add(new BitKeyNode(3168427646283197986L));
            entries.add(new BitKeyNode(-2310117525687073647L));
            entries.add(new BitKeyNode(89327011684212282L));
            entries.add(new BitKeyNode(1879376357807510092L));
            entries.add(new BitKeyNode(-7689040148951154529L));
            entries.add(new BitKeyNode(-8766948408832910300L));
            // Negative constants such as this one have bit 63 set. extractBits tests that bit
            // through powers[63] and moves it by its table entry like any other bit, so the sign
            // decides nothing about where the bit lands.
            entries.add(new BitKeyNode(-7689605586160224925L));
            entries.add(new BitKeyNode(6768279658343446953L));
            entries.add(new BitKeyNode(-7031493718031266584L));
            entries.add(new BitKeyNode(-2724186106223709269L));
            entries.add(new BitKeyNode(5722199089562828293L));
            entries.add(new BitKeyNode(1653843661107403831L));
            entries.add(new BitKeyNode(-9001178992165933149L));
            entries.add(new BitKeyNode(-1037443078904872906L));
            entries.add(new BitKeyNode(8996950437568654345L));
            entries.add(new BitKeyNode(2219143709116664942L));
            entries.add(new BitKeyNode(-2856910866027899781L));
            entries.add(new BitKeyNode(-5566740497323287695L));
            entries.add(new BitKeyNode(-337996157253525662L));
            entries.add(new BitKeyNode(-2070223773208126575L));
            entries.add(new BitKeyNode(-5979392397957104726L));
            entries.add(new BitKeyNode(-7547788215213468566L));
            entries.add(new BitKeyNode(-11827946519443148L));
            entries.add(new BitKeyNode(-7049369008174551030L));
            entries.add(new BitKeyNode(-6315018451381186285L));
            entries.add(new BitKeyNode(-7734914467724579207L));
            // A bit moved past position 63 or below 0 is lost rather than wrapped, so a bit at 10
            // moved left by 60 disappears. As long as magnitudes stay below 64, Java's masking of
            // long shift counts to six bits leaves every table entry as written.
            entries.add(new BitKeyNode(3667571641906818542L));
            entries.add(new BitKeyNode(2102348701273688783L));
            entries.add(new BitKeyNode(4611052986569909444L));
            entries.add(new BitKeyNode(-8376683209255253741L));
            entries.add(new BitKeyNode(2687169489322599952L));
            entries.add(new BitKeyNode(8386491961508197938L));
            entries.add(new BitKeyNode(-880462942102497422L));
            entries.add(new BitKeyNode(-7234396091006198886L));
            entries.add(new BitKeyNode(141497593850248396L));
            entries.add(new BitKeyNode(6309972548775587866L));
            entries.add(new BitKeyNode(2975383802078616558L));
            entries.add(new BitKeyNode(-4545732504284015903L));
            entries.add(new BitKeyNode(-2807624150593141197L));
            entries.add(new BitKeyNode(-8271463312743417262L));
            entries.add(new BitKeyNode(8038852844587219243L));
            entries.add(new BitKeyNode(-2364760876020760396L));
            entries.add(new BitKeyNode(-8745107044455394162L));
            entries.add(new BitKeyNode(-2918900770673712291L));
            entries.add(new BitKeyNode(-8650780549080540382L));
            entries.add(new BitKeyNode(-5562295239578344799L));
            entries.add(new BitKeyNode(5833814259235673715L));
            entries.add(new BitKeyNode(-6382268159175504918L));
            entries.add(new BitKeyNode(7870015676374472480L));
            entries.add(new BitKeyNode(1304010568874071771L));
            entries.add(new BitKeyNode(2861401011650548022L));
            entries.add(new BitKeyNode(-3629362828033383565L));
            entries.add(new BitKeyNode(8374681178523628264L));
            entries.add(new BitKeyNode(-2433993994605947091L));
            entries.add(new BitKeyNode(5303798874958276090L));
            entries.add(new BitKeyNode(-4848138162479708449L));
            // finishBuild later sets count to the full size again and re-sorts. Nodes that intern
            // appended after class setup are then sorted in among these seeds, and may move seeds
            // to other indices.
            entries.add(new BitKeyNode(4502880610893398375L));
            entries.add(new BitKeyNode(-7403306841533466371L));
            entries.add(new BitKeyNode(2552070009803760251L));
            entries.add(new BitKeyNode(5355753828203297319L));
            entries.add(new BitKeyNode(92813398355976271L));
            entries.add(new BitKeyNode(5210031319312134710L));
            entries.add(new BitKeyNode(-5906930616725202128L));
            entries.add(new BitKeyNode(7562301046587496617L));
            entries.add(new BitKeyNode(-4422041612693105638L));
            entries.add(new BitKeyNode(-1672084644279616864L));
            entries.add(new BitKeyNode(7881910802317737343L));
            entries.add(new BitKeyNode(3855169342476346877L));
            entries.add(new BitKeyNode(-3493179329875322677L));
            entries.add(new BitKeyNode(2172539464959052757L));
            entries.add(new BitKeyNode(-5558755439817064560L));
            entries.add(new BitKeyNode(2533713519229576853L));
            entries.add(new BitKeyNode(-8108520795636176165L));
            entries.add(new BitKeyNode(669557830581532486L));
            entries.add(new BitKeyNode(8543144587154031308L));
            entries.add(new BitKeyNode(1375864941399114686L));
            entries.add(new BitKeyNode(-4126620236367603191L));
            entries.add(new BitKeyNode(5342803583890763297L));
            entries.add(new BitKeyNode(5797315880134775211L));
            entries.add(new BitKeyNode(3107771416273852320L));
            entries.add(new BitKeyNode(1835961444034713813L));
            entries.add(new BitKeyNode(-4853365036635895690L));
            entries.add(new BitKeyNode(-2992651908415639396L));
            entries.add(new BitKeyNode(4674664952236198048L));
            // This is the last clone before the table is replaced. The 89 entries below are built
            // against this array, and it stays current if any of them throws.
            shifts2 = shifts2.clone();
            // The fifth batch has 89 entries, which are indices 361 to 449 when the list started
            // empty. That brings the total added by one call to 450.
            entries.add(new BitKeyNode(-4384872878135541131L));
            // These 89 nodes are the last whose table is a clone. Nodes built by intern or combine
            // after this method returns capture the array assigned at the end, so a seed and a
            // later node can extract different bits from the same key.
            entries.add(new BitKeyNode(-4730569394472370421L));
            entries.add(new BitKeyNode(1329554318926839708L));
            entries.add(new BitKeyNode(8484183601780463935L));
            entries.add(new BitKeyNode(-6529338320820389500L));
            entries.add(new BitKeyNode(-2709243820583794040L));
            entries.add(new BitKeyNode(-6991822224095085371L));
            entries.add(new BitKeyNode(-2408200209036008277L));
            entries.add(new BitKeyNode(-4871494780210499174L));
            entries.add(new BitKeyNode(2104496562860859421L));
            entries.add(new BitKeyNode(-2447779134472181286L));
            entries.add(new BitKeyNode(-726819980151996917L));
            entries.add(new BitKeyNode(-7350452231497053940L));
            entries.add(new BitKeyNode(5902051490685437120L));
            entries.add(new BitKeyNode(5513805154508131933L));
            entries.add(new BitKeyNode(3361447896558998205L));
            entries.add(new BitKeyNode(-7308976125797087016L));
            // equals reads each of the two nodes through that node's own captured table. A seed
            // and a later node holding the same key can therefore compare unequal when their
            // tables differ.
            entries.add(new BitKeyNode(8358139870364195050L));
            entries.add(new BitKeyNode(-2322779506386515938L));
            entries.add(new BitKeyNode(-1639566267394208169L));
            entries.add(new BitKeyNode(-634315426831728206L));
            entries.add(new BitKeyNode(5028225548809436652L));
            entries.add(new BitKeyNode(-922130573763837902L));
            entries.add(new BitKeyNode(246702858055821386L));
            entries.add(new BitKeyNode(2987590026876049283L));
            entries.add(new BitKeyNode(-144750313606462483L));
            entries.add(new BitKeyNode(1484122849443974225L));
            entries.add(new BitKeyNode(-2022347736938350457L));
            entries.add(new BitKeyNode(953785987808427746L));
            entries.add(new BitKeyNode(2513548690506036676L));
            entries.add(new BitKeyNode(4498399956053897458L));
            entries.add(new BitKeyNode(-4178382967184514320L));
            entries.add(new BitKeyNode(-337933198318965967L));
            entries.add(new BitKeyNode(3773388468813726929L));
            entries.add(new BitKeyNode(-1119309770391763883L));
            entries.add(new BitKeyNode(1808906902249679096L));
            entries.add(new BitKeyNode(4105132840590851837L));
            entries.add(new BitKeyNode(8371407774033544438L));
            entries.add(new BitKeyNode(-6246897359843574340L));
            entries.add(new BitKeyNode(4330264231299850425L));
            entries.add(new BitKeyNode(-223938697902524162L));
            entries.add(new BitKeyNode(8657813599176968288L));
            entries.add(new BitKeyNode(-1700262566575571656L));
            entries.add(new BitKeyNode(-8776602035878685027L));
            entries.add(new BitKeyNode(-8717691237519841578L));
            entries.add(new BitKeyNode(-7410476762527269233L));
            entries.add(new BitKeyNode(-4679602228969900101L));
            // Each extraction walks the whole captured table, even when only bits 0..7 are wanted,
            // so one hashCode call on a seed costs a full pass over that table, and an equals call
            // one pass per node.
            entries.add(new BitKeyNode(-2418298556663892861L));
            entries.add(new BitKeyNode(8312269023530819467L));
            entries.add(new BitKeyNode(6144294112000741026L));
            entries.add(new BitKeyNode(237308237414528205L));
            entries.add(new BitKeyNode(-213774155565166707L));
            entries.add(new BitKeyNode(375731262852395070L));
            entries.add(new BitKeyNode(-2341660196863475800L));
            entries.add(new BitKeyNode(-76681833555663115L));
            entries.add(new BitKeyNode(-3014484070644270692L));
            entries.add(new BitKeyNode(-647263061762192512L));
            entries.add(new BitKeyNode(6786812046068940541L));
            entries.add(new BitKeyNode(-9114061838180879651L));
            entries.add(new BitKeyNode(7196384029036994430L));
            entries.add(new BitKeyNode(7348619700391363664L));
            entries.add(new BitKeyNode(-4857391793337165461L));
            entries.add(new BitKeyNode(5333112913147103370L));
            entries.add(new BitKeyNode(-9060753898740164650L));
            entries.add(new BitKeyNode(269867222442380284L));
            entries.add(new BitKeyNode(-3336215547528200864L));
            entries.add(new BitKeyNode(-2201950340923731060L));
            // A seed's key changes only through mix, but equals, hashCode and precedes read the
            // key as it is now. Mixing a seed after sorting can change its high byte and leave the
            // list out of order until finishBuild sorts it again.
            entries.add(new BitKeyNode(-4874502833759815625L));
            entries.add(new BitKeyNode(-1141739418194575950L));
            entries.add(new BitKeyNode(2463468392916438263L));
            entries.add(new BitKeyNode(2717152636197037362L));
            entries.add(new BitKeyNode(-181884654737241972L));
            entries.add(new BitKeyNode(9206111278761648326L));
            entries.add(new BitKeyNode(-7349965468941485524L));
            entries.add(new BitKeyNode(-5427377068279912330L));
            entries.add(new BitKeyNode(-7888414818582353896L));
            entries.add(new BitKeyNode(-5359774736395794342L));
            entries.add(new BitKeyNode(8878285393538551219L));
            entries.add(new BitKeyNode(4107751057973149709L));
            entries.add(new BitKeyNode(-5326525771055658559L));
            entries.add(new BitKeyNode(-4586678831509204503L));
            entries.add(new BitKeyNode(-7164452897470731688L));
            entries.add(new BitKeyNode(-2485750366119290317L));
            entries.add(new BitKeyNode(8096733564887094244L));
            entries.add(new BitKeyNode(3365802145525568133L));
            entries.add(new BitKeyNode(-6854449956032041295L));
            entries.add(new BitKeyNode(-916304415012622045L));
            entries.add(new BitKeyNode(6010153153923918655L));
            // Seeds carry no mark of their own, so after sorting nothing in the list tells a seed
            // from a node added by fillEntries or intern.
            entries.add(new BitKeyNode(5418360298212065776L));
            // The final table is installed only after all 450 entries exist, so no constructor
            // call in this method ever sees it. Every constructor sees the table held before the
            // method started, or one of its clones. It has exactly 64 values, all between -54 and
            // 54, with both signs present. Resizing it or moving this assignment above any add
            // changes what later code reads, even though every add still succeeds.
            shifts2 = new int[]{-18, -46, -7, -54, -45, -2, -37, 2, -9, 7, -25, -3, -41, -20, 3, -9, -18, 9, 18, -29, -30, -24, -40, -21, 9, -14, -34, -19, -9, -13, -24, -5, -29, 20, 18, 25, 5, 9, -21, 14, -15, -15, 13, 37, 21, 24, 19, 46, 29, 45, 30, -12, -6, 41, 24, 15, 15, 54, 6, 21, 34, 29, 40, 12};
        } catch (Throwable throwable) {
            // Every failure ends here, including a null entries list, a null shifts table or a
            // throwing constructor. Entries added before the failure stay in the list, and shifts
            // keeps whichever clone was current, because nothing rolls them back. The result of
            // rethrow is itself thrown, so the method never returns normally after a failure.
            throw rethrow(throwable);
        }
    }
}
