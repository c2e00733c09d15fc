/*
 * Describes the database schema for six entity types and hands out a BoxStoreBuilder set up with
 * it. builder calls getModel, which sets the model-wide last-ID counters and then runs one
 * buildEntity method per entity. Each of those methods declares the entity's number and uid, its
 * last-property counter and every property with its type code, number, uid and flags, then closes
 * the entity with entityDone. The serialized model bytes go into the BoxStoreBuilder, and builder
 * then registers each entity's metadata instance in the same order that getModel builds them, so
 * an entity added to one list belongs in the other as well.
 */
package com.quatetix.playlet.common.model;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * Holds the schema for the database in its model and vends the "builder" used to create the BoxStore.
 */
public class MyObjectBox {
    /**
     * Returns the builder without building it, so the caller still sets options and opens the
     * store. Each call creates a fresh builder holding a freshly built model.
     */
    public static BoxStoreBuilder builder() {
        // getModel runs first, so the builder holds the complete schema bytes before any entity
        // metadata is attached.
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        // Each __INSTANCE is the entity's metadata object from its underscore class. The order
        // here follows the buildEntity calls in getModel.
        builder.entity(ChapterBean_.__INSTANCE);
        builder.entity(PayPurchaseRecord_.__INSTANCE);
        builder.entity(PayPurchaseRecordV2_.__INSTANCE);
        builder.entity(PayPurchaseToken_.__INSTANCE);
        builder.entity(ReadRecordBean_.__INSTANCE);
        builder.entity(WatchRecordBean_.__INSTANCE);
        return builder;
    }

    /**
     * Builds the whole schema into a byte array. The counters are set before any entity is added,
     * and build runs only after every entity has called entityDone.
     */
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // This pair is identical to the one ReadRecordBean passes to id in
        // buildEntityReadRecordBean.
        modelBuilder.lastEntityId(8, 5674869578725801816L);

        // No entity below declares an index or a relation, so both counters stay at zero with a
        // zero uid.
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);
        // Entity numbers in use are PayPurchaseToken 1, WatchRecordBean 3, PayPurchaseRecord 5,
        // PayPurchaseRecordV2 6, ChapterBean 7 and ReadRecordBean 8, which is why the entity
        // counter above is 8.
        buildEntityChapterBean(modelBuilder);
        buildEntityPayPurchaseRecord(modelBuilder);
        buildEntityPayPurchaseRecordV2(modelBuilder);
        buildEntityPayPurchaseToken(modelBuilder);
        buildEntityReadRecordBean(modelBuilder);
        buildEntityWatchRecordBean(modelBuilder);
        return modelBuilder.build();
    }

    private static void buildEntityChapterBean(ModelBuilder modelBuilder) {
        // ChapterBean keys on a long id and stores chapterId and bookId as Strings, with isLock as
        // its only boolean.
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ChapterBean");
        // The pair passed to lastPropertyId is identical to the one on isLock. isLock carries 17 while the
        // other properties run 1 to 5.
        entityBuilder.id(7, 3704421545211045450L).lastPropertyId(17, 2035750572722827878L);
        // The second argument to property is the ObjectBox property type code: 6 for long, 9 for
        // String, 5 for int, 1 for boolean and 7 for float. flags(1) marks this long id as the
        // entity's ID property.
        entityBuilder.property("id", 6).id(1, 3981554768906212392L).flags(1);
        entityBuilder.property("chapterId", 9).id(2, 5460724497131907426L);
        entityBuilder.property("bookId", 9).id(3, 6528791150470058320L);
        entityBuilder.property("bookName", 9).id(4, 8044080793431949570L);
        entityBuilder.property("chapterName", 9).id(5, 2241812935064654826L);
        entityBuilder.property("isLock", 1).id(17, 2035750572722827878L);
        entityBuilder.entityDone();
    }

    private static void buildEntityPayPurchaseRecord(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("PayPurchaseRecord");
        // The pair passed to lastPropertyId is identical to the one on localCurrency, which is both the last
        // property declared and the highest numbered (17).
        entityBuilder.id(5, 2975612608571665014L).lastPropertyId(17, 3750882886552716880L);
        entityBuilder.property("id", 6).id(1, 1818234441133922012L).flags(1);
        // flags(2) appears on exactly the properties that PayPurchaseRecordCursor reads as Integer
        // values that may be null: userId, bookId and chapterId. isSubscription and purchaseTime
        // carry no flag.
        entityBuilder.property("userId", 5).id(2, 3934658181960481493L).flags(2);
        entityBuilder.property("storeId", 9).id(3, 3718123571614868670L);
        entityBuilder.property("productId", 9).id(4, 836705512000040288L);
        entityBuilder.property("orderId", 9).id(5, 3763941681599280078L);
        entityBuilder.property("purchaseToken", 9).id(6, 5738892984243121199L);
        entityBuilder.property("source", 5).id(7, 1849811476138303107L);
        entityBuilder.property("bookId", 5).id(8, 7256506235281919497L).flags(2);
        entityBuilder.property("chapterId", 5).id(9, 4992302606860426918L).flags(2);
        entityBuilder.property("packageName", 9).id(10, 6482467213946673586L);
        entityBuilder.property("isSubscription", 1).id(11, 4542595330524276300L);
        entityBuilder.property("purchaseTime", 6).id(12, 4230209235493381756L);
        entityBuilder.property("payType", 9).id(13, 4745042843796339560L);
        entityBuilder.property("price", 9).id(14, 5535108281819539026L);
        entityBuilder.property("currency", 9).id(15, 8671142809059589473L);
        entityBuilder.property("localPrice", 9).id(16, 7968685982358806307L);
        entityBuilder.property("localCurrency", 9).id(17, 3750882886552716880L);
        entityBuilder.entityDone();
    }

    private static void buildEntityPayPurchaseRecordV2(ModelBuilder modelBuilder) {
        // PayPurchaseRecordV2 has no storeId, productId or source, and stores bookId as a String
        // (type 9), unlike the int bookId of PayPurchaseRecord.
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("PayPurchaseRecordV2");
        // The pair passed to lastPropertyId is identical to the one on clickTimeMills, numbered 24, the last
        // and highest property here.
        entityBuilder.id(6, 6755509424834806432L).lastPropertyId(24, 9184979945516728356L);
        entityBuilder.property("id", 6).id(1, 6353637565002837382L).flags(1);
        // The flagged properties of this entity (userId, purchaseTime, income, isPayTestStrategy,
        // isHighLight, isAnimation, discountIncome and clickTimeMills) are the ones
        // PayPurchaseRecordV2Cursor reads as Long, Float, Integer or Boolean. None of the String
        // properties carry a flag.
        entityBuilder.property("userId", 5).id(2, 8986339312230105190L).flags(2);
        entityBuilder.property("purchaseToken", 9).id(3, 6658484584605102095L);
        entityBuilder.property("orderNo", 9).id(4, 1220369607811717834L);
        entityBuilder.property("type", 9).id(5, 1207776940402908091L);
        entityBuilder.property("purchaseTime", 6).id(6, 5479228338291827812L).flags(2);
        entityBuilder.property("topCardName", 9).id(7, 6475432627238708191L);
        entityBuilder.property("sku", 9).id(8, 8727669537184603376L);
        // Type 7 is float. income and discountIncome are the only float properties in the whole
        // model.
        entityBuilder.property("income", 7).id(9, 4370063373302543492L).flags(2);
        entityBuilder.property("localValue", 9).id(10, 3582520459860893832L);
        entityBuilder.property("localCurrency", 9).id(11, 6961234393014141337L);
        entityBuilder.property("bookName", 9).id(12, 1587774992088621852L);
        entityBuilder.property("bookId", 9).id(13, 1784187235463862035L);
        entityBuilder.property("name", 9).id(14, 4828050164930216336L);
        entityBuilder.property("coin", 9).id(15, 7839822313099517875L);
        entityBuilder.property("template", 9).id(16, 5070901096055884715L);
        entityBuilder.property("style", 9).id(17, 200842080191109479L);
        entityBuilder.property("strategy", 9).id(18, 8563549563114400340L);
        entityBuilder.property("isPayTestStrategy", 1).id(19, 8336805382780578115L).flags(2);
        entityBuilder.property("isHighLight", 5).id(20, 6231648581230362868L).flags(2);
        entityBuilder.property("isAnimation", 5).id(21, 3474035766351375430L).flags(2);
        entityBuilder.property("discountIncome", 7).id(22, 3652944757434312567L).flags(2);
        entityBuilder.property("discountLocalValue", 9).id(23, 3429169953554567453L);
        entityBuilder.property("clickTimeMills", 6).id(24, 9184979945516728356L).flags(2);
        entityBuilder.entityDone();
    }

    private static void buildEntityPayPurchaseToken(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("PayPurchaseToken");
        // Property numbers here do not follow declaration order: purchaseToken is 2, orderId is
        // 12, and 11 is absent. Keep them as given when reordering lines. The pair passed to lastPropertyId is
        // identical to localCurrency's pair, numbered 18.
        entityBuilder.id(1, 6503365361366931492L).lastPropertyId(18, 385016322908979896L);
        // PayPurchaseToken declares the same property names, types and flags, in the same order,
        // as PayPurchaseRecord. Only the property numbers and uids differ.
        entityBuilder.property("id", 6).id(1, 8019882145703561101L).flags(1);
        entityBuilder.property("userId", 5).id(3, 5468742146605639544L).flags(2);
        entityBuilder.property("storeId", 9).id(4, 2041887678567455868L);
        entityBuilder.property("productId", 9).id(5, 2242427852111246502L);
        entityBuilder.property("orderId", 9).id(12, 6698535314833364561L);
        entityBuilder.property("purchaseToken", 9).id(2, 6676379298522109655L);
        entityBuilder.property("source", 5).id(6, 7449173515338958792L);
        entityBuilder.property("bookId", 5).id(7, 3191309651553232022L).flags(2);
        entityBuilder.property("chapterId", 5).id(8, 1537967446262651048L).flags(2);
        entityBuilder.property("packageName", 9).id(9, 6681069554130064738L);
        entityBuilder.property("isSubscription", 1).id(10, 3432291932950512914L);
        entityBuilder.property("purchaseTime", 6).id(13, 7027444495031548942L);
        entityBuilder.property("payType", 9).id(14, 3416935005634317885L);
        entityBuilder.property("price", 9).id(15, 4932953831692869598L);
        entityBuilder.property("currency", 9).id(16, 1333785523508305566L);
        entityBuilder.property("localPrice", 9).id(17, 8362349529099353109L);
        entityBuilder.property("localCurrency", 9).id(18, 385016322908979896L);
        entityBuilder.entityDone();
    }

    private static void buildEntityReadRecordBean(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ReadRecordBean");
        // This id pair is the one getModel repeats in its first call. Property numbers below skip 7
        // and stop at 10.
        entityBuilder.id(8, 5674869578725801816L).lastPropertyId(14, 1038999392553853060L);
        entityBuilder.property("id", 6).id(1, 5555322754666660941L).flags(1);
        entityBuilder.property("bookId", 9).id(2, 3061815802361405218L);
        entityBuilder.property("bookName", 9).id(3, 1060443586160727394L);
        entityBuilder.property("bookCoverUrl", 9).id(4, 5947515599184635422L);
        entityBuilder.property("chapterId", 9).id(5, 3053325851325196278L);
        entityBuilder.property("chapterName", 9).id(6, 2582719064169236875L);
        entityBuilder.property("chapterIndex", 5).id(8, 8695682756504742885L);
        entityBuilder.property("pageIndex", 5).id(9, 3131808275968851331L);
        // lastReadTime is stored as a String (type 9), not as a long like the purchaseTime
        // properties.
        entityBuilder.property("lastReadTime", 9).id(10, 6427795027484499506L);
        entityBuilder.entityDone();
    }

    private static void buildEntityWatchRecordBean(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("WatchRecordBean");
        entityBuilder.id(3, 823542163699606705L).lastPropertyId(13, 2224362516958547479L);
        // This is the only entity whose first property is bookId rather than id, and the only one
        // passing 129 to flags instead of 1. chapterOrder is numbered 7 yet sits between 3 and 4. The
        // pair passed to lastPropertyId is identical to readLines' pair (13).
        entityBuilder.property("bookId", 6).id(1, 4239960721033282877L).flags(129);
        entityBuilder.property("bookName", 9).id(2, 8415898934553452L);
        entityBuilder.property("chapterId", 5).id(3, 7662767597080644349L);
        entityBuilder.property("chapterOrder", 5).id(7, 7887259130140757440L).flags(2);
        entityBuilder.property("chapterName", 9).id(4, 4628880206013584821L);
        entityBuilder.property("coverUrl", 9).id(5, 8642900713045410889L);
        // updateTime is a String, whereas watchDuration below is a long.
        entityBuilder.property("updateTime", 9).id(6, 294089398556162806L);
        entityBuilder.property("onlineChapters", 5).id(8, 4499486792684712954L);
        entityBuilder.property("chapters", 5).id(9, 1500746648691064485L);
        entityBuilder.property("watchDuration", 6).id(10, 8143601624310218975L);
        entityBuilder.property("userId", 5).id(11, 6960420713772697401L);
        entityBuilder.property("isNovel", 1).id(12, 8070834268632026371L);
        // readLines and chapterOrder are the only flagged properties in this entity. The other int
        // and long properties carry no flag.
        entityBuilder.property("readLines", 5).id(13, 2224362516958547479L).flags(2);
        entityBuilder.entityDone();
    }
}
