/*
 * Backend stand-in: payments (bill, quick and friends' payments through the N-Genius order and setPaymentData, fees, broken
 * transactions, direct debit instalments, promise to pay).
 */
package backend;

final class Payments {

    static void register() {
    }
}
